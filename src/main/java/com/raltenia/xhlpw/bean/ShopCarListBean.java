/*
 * Holds one shopping-cart result as a tree of plain mutable objects: ShopCarListBean at the root
 * carries status text, a numeric status and a DatasBean, which carries a CartInfoBean and a list
 * of RecommendListBean. CartInfoBean holds the cart totals, a selected city, promotion groups
 * (PcDtosBean) whose CartList entries are the items, and separate lists of BuyOtherProduct,
 * HotProduct and NotAvailableCart entries. No method computes anything: every getter returns its
 * field as stored and every setter overwrites it, so values enter through setters or reflection
 * and leave through getters. No declaration has an initialiser, so references start null and
 * numbers start at 0 or false until something writes them.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

/**
 * Root of the tree, with only the implicit no-argument constructor. A fresh instance has Status,
 * ErrMsg, Datas and HuaSessionId null and DataStatus 0, so a reader of a partly filled root must
 * check Datas before walking down, for example
 * getDatas().getCartInfo().getPcDtos().get(0).getCartList(), where any step may return null.
 */
public class ShopCarListBean {

    /**
     * Kept as a String, not a boolean or enum, so testing it means string comparison by the
     * caller; a null here means the setter was never called or was called with null.
     */
    private String Status;
    /**
     * Free text stored exactly as handed in; nothing in this class links it to Status, so any
     * combination of the two can be held.
     */
    private String ErrMsg;
    /**
     * Primitive int, so an instance that never had setDataStatus called reads 0, which cannot be
     * told apart from an explicit 0.
     */
    private int DataStatus;
    /**
     * The only link from the root to cart and recommendation content; if it is null, neither
     * CartInfo nor RecommendList is reachable from this object.
     */
    private DatasBean Datas;
    /**
     * Stored and returned unchanged; no method in this class reads it for any purpose of its own.
     */
    private String HuaSessionId;

    /**
     * Hands back the stored reference with no default substituted, so callers get null rather than
     * an empty string when nothing was set.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int dataStatus) {
        DataStatus = dataStatus;
    }

    /**
     * Returns the DatasBean object itself, so changes made through the returned object, such as
     * setCartInfo, are seen by every later getDatas call on this root.
     */
    public DatasBean getDatas() {
        return Datas;
    }

    /**
     * Stores the caller's object, not a copy; two roots given the same DatasBean share all nested
     * data, and a change through one shows in the other.
     */
    public void setDatas(DatasBean datas) {
        Datas = datas;
    }

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String huaSessionId) {
        HuaSessionId = huaSessionId;
    }

    /**
     * Static nested class, so it can be built with new ShopCarListBean.DatasBean() without a root
     * instance. It pairs the cart contents with a recommendation list; the two fields are
     * independent, and either may be null while the other is filled.
     */
    public static class DatasBean {
        /**
         * Summary and item groups of the cart; null until setCartInfo runs.
         */
        private CartInfoBean CartInfo;
        /**
         * Element type RecommendListBean is an inner, non-static class of DatasBean, so each
         * element carries a reference to a DatasBean instance as well as its own fields.
         */
        private List<RecommendListBean> RecommendList;


        /**
         * Returns the live list, so adding or removing entries through the result changes what
         * this bean holds; no copy is made.
         */
        public List<RecommendListBean> getRecommendList() {
            return RecommendList;
        }

        /**
         * Keeps the given list reference; a later change to that list by the caller is visible
         * here.
         */
        public void setRecommendList(List<RecommendListBean> recommendList) {
            RecommendList = recommendList;
        }

        /**
         * Returns the stored CartInfoBean or null; nothing here creates an empty one on demand.
         */
        public CartInfoBean getCartInfo() {
            return CartInfo;
        }

        public void setCartInfo(CartInfoBean cartInfo) {
            CartInfo = cartInfo;
        }


        /**
         * Static nested class for the cart summary and its product lists. Totals are stored, not
         * computed: nothing in this class adds up PcDtos or CartList entries, so with three items
         * of 100 set in the lists and TotalMoney set to 250, getTotalMoney still returns 250.
         */
        public static class CartInfoBean {
            /**
             * Money amounts here are int, so only whole numbers from -2,147,483,648 to
             * 2,147,483,647 fit; a fractional amount must be scaled or rounded before
             * setTotalMoney, since an int cannot keep the fraction.
             */
            private int TotalMoney;
            /**
             * Set independently of the lists; nothing checks it against the number of CartList
             * entries or their Cpsl values.
             */
            private int TotalCount;
            /**
             * Stored on its own; no subtraction between TotalMoney and any item price happens
             * here, so its value is whatever was last set.
             */
            private int SaveMoney;
            /**
             * This and the other String fields in the block are display text kept as given, null
             * when absent; nothing trims, formats or localises them.
             */
            private String BusinessFlowerNotice;
            private String FestivalCartTips;
            /**
             * A second int amount kept beside TotalMoney; neither is derived from the other, so
             * they can differ or coincide freely.
             */
            private int FestivalTotalMoney;
            private String BuyOtherTabName;
            private String HotTabName;
            /**
             * Plain String with accessors getFType and setFType, which keep the field's capital F.
             */
            private String FType;
            /**
             * Single nested object rather than a list, so one city selection is held per cart;
             * null until set.
             */
            private SelectCityDTOBean SelectCityDTO;
            /**
             * Promotion groups; each PcDtosBean owns its own CartList, so the cart items in this
             * class are reachable only through these groups, and an item can appear in more than
             * one group if the same object is added twice.
             */
            private List<PcDtosBean> PcDtos;
            /**
             * Elements are BuyOtherProductBean, a distinct class from CartListBean, so entries
             * here cannot be placed in a CartList without copying their fields into a new
             * CartListBean.
             */
            private List<BuyOtherProductBean> BuyOtherProduct;
            /**
             * HotProductBean elements differ in field types from the other product classes, so
             * shared handling code has to treat this list separately.
             */
            private List<HotProductBean> HotProduct;
            /**
             * Wildcard element type: code reading it sees each element only as Object and must
             * cast, and the compiler accepts no add call through this reference except add(null).
             */
            private List<?> PromotionOrders;
            /**
             * Entries kept outside the PcDtos groups; nothing in the class moves items between
             * this list and any CartList.
             */
            private List<NotAvailableCartBean> NotAvailableCart;
            /**
             * List reference stored as given and returned as is, like the other lists; null when
             * never set.
             */
            private List<ItemUserAddressBean> ItemUserAddress;

            /**
             * Accessors for ItemUserAddress sit before those of the fields declared first; method
             * order in a class has no effect on behaviour.
             */
            public List<ItemUserAddressBean> getItemUserAddress() {
                return ItemUserAddress;
            }

            public void setItemUserAddress(List<ItemUserAddressBean> itemUserAddress) {
                ItemUserAddress = itemUserAddress;
            }

            /**
             * Returns the int field directly; an unset total reads 0.
             */
            public int getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(int totalMoney) {
                TotalMoney = totalMoney;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int totalCount) {
                TotalCount = totalCount;
            }

            public int getSaveMoney() {
                return SaveMoney;
            }

            public void setSaveMoney(int saveMoney) {
                SaveMoney = saveMoney;
            }

            public String getBusinessFlowerNotice() {
                return BusinessFlowerNotice;
            }

            public void setBusinessFlowerNotice(String businessFlowerNotice) {
                BusinessFlowerNotice = businessFlowerNotice;
            }

            public String getFestivalCartTips() {
                return FestivalCartTips;
            }

            public void setFestivalCartTips(String festivalCartTips) {
                FestivalCartTips = festivalCartTips;
            }

            public int getFestivalTotalMoney() {
                return FestivalTotalMoney;
            }

            public void setFestivalTotalMoney(int festivalTotalMoney) {
                FestivalTotalMoney = festivalTotalMoney;
            }

            public String getBuyOtherTabName() {
                return BuyOtherTabName;
            }

            public void setBuyOtherTabName(String buyOtherTabName) {
                BuyOtherTabName = buyOtherTabName;
            }

            public String getHotTabName() {
                return HotTabName;
            }

            public void setHotTabName(String hotTabName) {
                HotTabName = hotTabName;
            }

            /**
             * Returns the stored String; null if setFType was never called.
             */
            public String getFType() {
                return FType;
            }

            public void setFType(String fType) {
                FType = fType;
            }

            public SelectCityDTOBean getSelectCityDTO() {
                return SelectCityDTO;
            }

            public void setSelectCityDTO(SelectCityDTOBean selectCityDTO) {
                SelectCityDTO = selectCityDTO;
            }

            public List<PcDtosBean> getPcDtos() {
                return PcDtos;
            }

            public void setPcDtos(List<PcDtosBean> pcDtos) {
                PcDtos = pcDtos;
            }

            public List<BuyOtherProductBean> getBuyOtherProduct() {
                return BuyOtherProduct;
            }

            public void setBuyOtherProduct(List<BuyOtherProductBean> buyOtherProduct) {
                BuyOtherProduct = buyOtherProduct;
            }

            public List<HotProductBean> getHotProduct() {
                return HotProduct;
            }

            public void setHotProduct(List<HotProductBean> hotProduct) {
                HotProduct = hotProduct;
            }

            /**
             * Returns List<?>, so callers get elements typed as Object.
             */
            public List<?> getPromotionOrders() {
                return PromotionOrders;
            }

            /**
             * Accepts a List of any element type, since List<?> matches every parameterised List,
             * for example a List<String> or a List<Integer>.
             */
            public void setPromotionOrders(List<?> promotionOrders) {
                PromotionOrders = promotionOrders;
            }

            public List<NotAvailableCartBean> getNotAvailableCart() {
                return NotAvailableCart;
            }

            public void setNotAvailableCart(List<NotAvailableCartBean> notAvailableCart) {
                NotAvailableCart = notAvailableCart;
            }

            /**
             * Static nested holder for a selected city: two Strings and a list of Strings. Nothing
             * checks that the list agrees with CityName or AreaCode, so all three can be set to
             * unrelated values.
             */
            public static class SelectCityDTOBean {
                private String CityName;
                /**
                 * Kept as a String, so any leading zeros in an area code survive, where an int
                 * field would drop them: "0571" stays "0571" rather than becoming 571.
                 */
                private String AreaCode;
                /**
                 * Its length and element order are whatever the setter received; the getter hands
                 * back that same list object.
                 */
                private List<String> ProvCityArea;

                public String getCityName() {
                    return CityName;
                }

                public void setCityName(String cityName) {
                    CityName = cityName;
                }

                public String getAreaCode() {
                    return AreaCode;
                }

                public void setAreaCode(String areaCode) {
                    AreaCode = areaCode;
                }

                public List<String> getProvCityArea() {
                    return ProvCityArea;
                }

                /**
                 * Stores the caller's list without copying; later edits by the caller to that list
                 * appear here.
                 */
                public void setProvCityArea(List<String> provCityArea) {
                    ProvCityArea = provCityArea;
                }
            }

            /**
             * Static nested class for one promotion group: flags, counts, money amounts, display
             * text and the CartList of items in the group. Its accessors come first and its fields
             * after them, which Java allows because an instance field is in scope throughout its
             * class body.
             */
            public static class PcDtosBean {
                private String Label;
                private String Phrase;
                /**
                 * Primitive int, so an unset id reads 0; comparing it with a CartListBean's
                 * SelectedPromotionId treats two unset values as equal, since both read 0.
                 */
                private int PromotionId;
                /**
                 * A String, so any structure in it is left to whoever reads it; nothing here
                 * splits or parses it.
                 */
                private String PromotionWays;

                /**
                 * Accessor for PromotionId; returns 0 for a group whose id was never set.
                 */
                public int getPromotionId() {
                    return PromotionId;
                }

                public void setPromotionId(int promotionId) {
                    PromotionId = promotionId;
                }

                public String getLabel() {
                    return Label;
                }

                public void setLabel(String label) {
                    Label = label;
                }

                public String getPhrase() {
                    return Phrase;
                }

                public void setPhrase(String phrase) {
                    Phrase = phrase;
                }

                public String getPromotionWays() {
                    return PromotionWays;
                }

                public void setPromotionWays(String promotionWays) {
                    PromotionWays = promotionWays;
                }

                /**
                 * Boolean getters here add the is prefix to a field already named Is..., giving
                 * isIsMatch and isIsJoin; the setters keep the plain set prefix, setIsMatch and
                 * setIsJoin.
                 */
                public boolean isIsMatch() {
                    return IsMatch;
                }

                public void setIsMatch(boolean isMatch) {
                    IsMatch = isMatch;
                }

                public boolean isIsJoin() {
                    return IsJoin;
                }

                public void setIsJoin(boolean isJoin) {
                    IsJoin = isJoin;
                }

                /**
                 * Plain int with no named constants in this class, so which numbers are meaningful
                 * is not fixed here, and an unset value reads 0.
                 */
                public int getOrderConditionType() {
                    return OrderConditionType;
                }

                public void setOrderConditionType(int orderConditionType) {
                    OrderConditionType = orderConditionType;
                }

                /**
                 * Another bare int code; its set of allowed values is not checked anywhere in this
                 * class.
                 */
                public int getDiscountsType() {
                    return DiscountsType;
                }

                public void setDiscountsType(int discountsType) {
                    DiscountsType = discountsType;
                }

                /**
                 * Whole-number int like the other amounts; stored as given and not computed from
                 * ItemMoney or ChooseItemMoney.
                 */
                public int getFewMoney() {
                    return FewMoney;
                }

                public void setFewMoney(int fewMoney) {
                    FewMoney = fewMoney;
                }

                /**
                 * Stored count; nothing here derives it from ItemNum or ChooseItemNum, so with
                 * ItemNum 5 and ChooseItemNum 3 it still holds only what was set.
                 */
                public int getFewItemNum() {
                    return FewItemNum;
                }

                public void setFewItemNum(int fewItemNum) {
                    FewItemNum = fewItemNum;
                }

                /**
                 * Display text for the group, kept as given; null when absent.
                 */
                public String getHints() {
                    return Hints;
                }

                public void setHints(String hints) {
                    Hints = hints;
                }

                public String getBtnText() {
                    return BtnText;
                }

                public void setBtnText(String btnText) {
                    BtnText = btnText;
                }

                /**
                 * Another int code with no constants defined here; unset reads 0.
                 */
                public int getAddItemWay() {
                    return AddItemWay;
                }

                public void setAddItemWay(int addItemWay) {
                    AddItemWay = addItemWay;
                }

                public int getChooseItemNum() {
                    return ChooseItemNum;
                }

                public void setChooseItemNum(int chooseItemNum) {
                    ChooseItemNum = chooseItemNum;
                }

                /**
                 * Held apart from the CartList size: a group with two CartList entries can hold
                 * ItemNum 7 if that is what was set.
                 */
                public int getItemNum() {
                    return ItemNum;
                }

                public void setItemNum(int itemNum) {
                    ItemNum = itemNum;
                }

                /**
                 * Kept beside ItemMoney as separate ints; neither is derived from the other in
                 * this class.
                 */
                public int getChooseItemMoney() {
                    return ChooseItemMoney;
                }

                public void setChooseItemMoney(int chooseItemMoney) {
                    ChooseItemMoney = chooseItemMoney;
                }

                public int getItemMoney() {
                    return ItemMoney;
                }

                public void setItemMoney(int itemMoney) {
                    ItemMoney = itemMoney;
                }

                /**
                 * A String among mostly numeric fields; accessors are getPOrder and setPOrder.
                 */
                public String getPOrder() {
                    return POrder;
                }

                public void setPOrder(String pOrder) {
                    POrder = pOrder;
                }

                /**
                 * Returns the group's live item list; adding an item through it changes this group
                 * only, not CartInfoBean's totals.
                 */
                public List<CartListBean> getCartList() {
                    return CartList;
                }

                /**
                 * Stores the caller's list reference without a copy.
                 */
                public void setCartList(List<CartListBean> cartList) {
                    CartList = cartList;
                }

                /**
                 * From here the fields behind the accessors above are declared; moving these
                 * declarations to the top of the class would change nothing.
                 */
                private boolean IsMatch;
                private boolean IsJoin;
                private int OrderConditionType;
                private int DiscountsType;
                private int FewMoney;
                private int FewItemNum;
                private String Hints;
                private String BtnText;
                private int AddItemWay;
                private int ChooseItemNum;
                private int ItemNum;
                private int ChooseItemMoney;
                private int ItemMoney;
                private String POrder;
                /**
                 * The items that belong to this group; null until setCartList runs.
                 */
                private List<CartListBean> CartList;

                /**
                 * Static nested class for one cart entry inside a promotion group. It has the same
                 * field names as BuyOtherProductBean and NotAvailableCartBean and adds
                 * ItemMaiZengInfo and MinBuyNum; with no shared supertype or interface, code
                 * written for one of these classes cannot take another without copying fields.
                 */
                public static class CartListBean {
                    /**
                     * Primitive int identifier, 0 when unset.
                     */
                    private int Cpid;
                    private String Class1;
                    private String Class2;
                    private String ProductName;
                    private String ProductCode;
                    /**
                     * Jg, Sjg, Yhj, Jrjg, Price1, PriceEn, Price, PromotionDiscountPrice and
                     * ItemPrice are separate ints; none is computed from another here, so each
                     * must be set on its own and reads 0 until then.
                     */
                    private int Jg;
                    private int Sjg;
                    private int Yhj;
                    private int Jrjg;
                    private int Price1;
                    /**
                     * Stored as given; nothing in this class compares it with MinBuyNum or the
                     * group's ItemNum.
                     */
                    private int Cpsl;
                    /**
                     * Kept as a String, not a date type, so no parsing or format check happens
                     * when it is set.
                     */
                    private String AddTime;
                    private String Instro;
                    private String Picss;
                    private String Cpmc;
                    private int DeliverySupplier;
                    private String DeliveryCity;
                    private int ExpressType;
                    private String SkuName;
                    /**
                     * An int, unlike the boolean IsCanDelivery and IsShelf below, so its getter is
                     * getIsChooseBuy and it can hold any int, not only two states.
                     */
                    private int IsChooseBuy;
                    /**
                     * A String rather than a boolean, so testing it means comparing text; null
                     * when unset.
                     */
                    private String IsEnglish;
                    /**
                     * The En fields below are separate copies of their plain-named counterparts;
                     * setting Class1 does not touch Class1En, or the reverse.
                     */
                    private String Class1En;
                    private String Class2En;
                    private String CpmcEn;
                    private String InstroEn;
                    private int PriceEn;
                    private String TagEn;
                    private int Price;
                    private int PromotionDiscountPrice;
                    private String FirstSendTime;
                    /**
                     * Promotions is a single String while PromotionMains is a list; the two are
                     * set independently and nothing keeps them consistent.
                     */
                    private String Promotions;
                    /**
                     * Stored int only; nothing here checks that it matches the PromotionId of the
                     * PcDtosBean whose CartList contains this item.
                     */
                    private int SelectedPromotionId;
                    private String ItemPic;
                    private int ItemPrice;
                    private String ShippingTips;
                    /**
                     * Booleans default to false, so an entry whose flags were never set reads as
                     * not deliverable and not on shelf.
                     */
                    private boolean IsCanDelivery;
                    private boolean IsShelf;
                    /**
                     * Wildcard list: elements come back as Object, and nothing but null can be
                     * added through this reference.
                     */
                    private List<?> PromotionMains;
                    /**
                     * Element type is ProdcutsRDTOBean nested in this class; the lists in
                     * BuyOtherProductBean and NotAvailableCartBean use ProdcutsRDTOBeanX and
                     * ProdcutsRDTOBeanXX, which are different classes despite matching fields, so
                     * elements cannot be moved between them without copying.
                     */
                    private List<ProdcutsRDTOBean> ProdcutsRDTO;
                    /**
                     * Elements are the inner, non-static ItemMaiZengInfoBean, so each element
                     * holds a reference to some CartListBean, which need not be this one.
                     */
                    private List<ItemMaiZengInfoBean> ItemMaiZengInfo;
                    /**
                     * Stored only; nothing in this class compares Cpsl with it, so a Cpsl below
                     * MinBuyNum is accepted without complaint.
                     */
                    private int MinBuyNum;

                    /**
                     * Accessors for the two fields only this item class has are placed first;
                     * their position has no effect.
                     */
                    public List<ItemMaiZengInfoBean> getItemMaiZengInfo() {
                        return ItemMaiZengInfo;
                    }

                    /**
                     * Stores the caller's list without a copy.
                     */
                    public void setItemMaiZengInfo(List<ItemMaiZengInfoBean> itemMaiZengInfo) {
                        ItemMaiZengInfo = itemMaiZengInfo;
                    }

                    public int getMinBuyNum() {
                        return MinBuyNum;
                    }

                    public void setMinBuyNum(int minBuyNum) {
                        MinBuyNum = minBuyNum;
                    }

                    public int getCpid() {
                        return Cpid;
                    }

                    public void setCpid(int cpid) {
                        Cpid = cpid;
                    }

                    public String getClass1() {
                        return Class1;
                    }

                    public void setClass1(String class1) {
                        Class1 = class1;
                    }

                    public String getClass2() {
                        return Class2;
                    }

                    public void setClass2(String class2) {
                        Class2 = class2;
                    }

                    public String getProductName() {
                        return ProductName;
                    }

                    public void setProductName(String productName) {
                        ProductName = productName;
                    }

                    public String getProductCode() {
                        return ProductCode;
                    }

                    public void setProductCode(String productCode) {
                        ProductCode = productCode;
                    }

                    public int getJg() {
                        return Jg;
                    }

                    public void setJg(int jg) {
                        Jg = jg;
                    }

                    public int getSjg() {
                        return Sjg;
                    }

                    public void setSjg(int sjg) {
                        Sjg = sjg;
                    }

                    public int getYhj() {
                        return Yhj;
                    }

                    public void setYhj(int yhj) {
                        Yhj = yhj;
                    }

                    public int getJrjg() {
                        return Jrjg;
                    }

                    public void setJrjg(int jrjg) {
                        Jrjg = jrjg;
                    }

                    public int getPrice1() {
                        return Price1;
                    }

                    public void setPrice1(int price1) {
                        Price1 = price1;
                    }

                    public int getCpsl() {
                        return Cpsl;
                    }

                    public void setCpsl(int cpsl) {
                        Cpsl = cpsl;
                    }

                    public String getAddTime() {
                        return AddTime;
                    }

                    public void setAddTime(String addTime) {
                        AddTime = addTime;
                    }

                    public String getInstro() {
                        return Instro;
                    }

                    public void setInstro(String instro) {
                        Instro = instro;
                    }

                    public String getPicss() {
                        return Picss;
                    }

                    public void setPicss(String picss) {
                        Picss = picss;
                    }

                    public String getCpmc() {
                        return Cpmc;
                    }

                    public void setCpmc(String cpmc) {
                        Cpmc = cpmc;
                    }

                    public int getDeliverySupplier() {
                        return DeliverySupplier;
                    }

                    public void setDeliverySupplier(int deliverySupplier) {
                        DeliverySupplier = deliverySupplier;
                    }

                    public String getDeliveryCity() {
                        return DeliveryCity;
                    }

                    public void setDeliveryCity(String deliveryCity) {
                        DeliveryCity = deliveryCity;
                    }

                    public int getExpressType() {
                        return ExpressType;
                    }

                    public void setExpressType(int expressType) {
                        ExpressType = expressType;
                    }

                    public String getSkuName() {
                        return SkuName;
                    }

                    public void setSkuName(String skuName) {
                        SkuName = skuName;
                    }

                    public int getIsChooseBuy() {
                        return IsChooseBuy;
                    }

                    public void setIsChooseBuy(int isChooseBuy) {
                        IsChooseBuy = isChooseBuy;
                    }

                    public String getIsEnglish() {
                        return IsEnglish;
                    }

                    public void setIsEnglish(String isEnglish) {
                        IsEnglish = isEnglish;
                    }

                    public String getClass1En() {
                        return Class1En;
                    }

                    public void setClass1En(String class1En) {
                        Class1En = class1En;
                    }

                    public String getClass2En() {
                        return Class2En;
                    }

                    public void setClass2En(String class2En) {
                        Class2En = class2En;
                    }

                    public String getCpmcEn() {
                        return CpmcEn;
                    }

                    public void setCpmcEn(String cpmcEn) {
                        CpmcEn = cpmcEn;
                    }

                    public String getInstroEn() {
                        return InstroEn;
                    }

                    public void setInstroEn(String instroEn) {
                        InstroEn = instroEn;
                    }

                    public int getPriceEn() {
                        return PriceEn;
                    }

                    public void setPriceEn(int priceEn) {
                        PriceEn = priceEn;
                    }

                    public String getTagEn() {
                        return TagEn;
                    }

                    public void setTagEn(String tagEn) {
                        TagEn = tagEn;
                    }

                    public int getPrice() {
                        return Price;
                    }

                    public void setPrice(int price) {
                        Price = price;
                    }

                    public int getPromotionDiscountPrice() {
                        return PromotionDiscountPrice;
                    }

                    public void setPromotionDiscountPrice(int promotionDiscountPrice) {
                        PromotionDiscountPrice = promotionDiscountPrice;
                    }

                    public String getFirstSendTime() {
                        return FirstSendTime;
                    }

                    public void setFirstSendTime(String firstSendTime) {
                        FirstSendTime = firstSendTime;
                    }

                    public String getPromotions() {
                        return Promotions;
                    }

                    public void setPromotions(String promotions) {
                        Promotions = promotions;
                    }

                    public int getSelectedPromotionId() {
                        return SelectedPromotionId;
                    }

                    public void setSelectedPromotionId(int selectedPromotionId) {
                        SelectedPromotionId = selectedPromotionId;
                    }

                    public String getItemPic() {
                        return ItemPic;
                    }

                    public void setItemPic(String itemPic) {
                        ItemPic = itemPic;
                    }

                    public int getItemPrice() {
                        return ItemPrice;
                    }

                    public void setItemPrice(int itemPrice) {
                        ItemPrice = itemPrice;
                    }

                    public String getShippingTips() {
                        return ShippingTips;
                    }

                    public void setShippingTips(String shippingTips) {
                        ShippingTips = shippingTips;
                    }

                    /**
                     * Returns false for an entry whose flag was never set, because of the boolean
                     * default.
                     */
                    public boolean isIsCanDelivery() {
                        return IsCanDelivery;
                    }

                    public void setIsCanDelivery(boolean isCanDelivery) {
                        IsCanDelivery = isCanDelivery;
                    }

                    public boolean isIsShelf() {
                        return IsShelf;
                    }

                    public void setIsShelf(boolean isShelf) {
                        IsShelf = isShelf;
                    }

                    /**
                     * Returns the list of ProdcutsRDTOBean as stored; null when unset.
                     */
                    public List<ProdcutsRDTOBean> getProdcutsRDTO() {
                        return ProdcutsRDTO;
                    }

                    public void setProdcutsRDTO(List<ProdcutsRDTOBean> prodcutsRDTO) {
                        ProdcutsRDTO = prodcutsRDTO;
                    }

                    /**
                     * Returns List<?>, so readers must cast each element from Object.
                     */
                    public List<?> getPromotionMains() {
                        return PromotionMains;
                    }

                    public void setPromotionMains(List<?> promotionMains) {
                        PromotionMains = promotionMains;
                    }

                    /**
                     * Declared without static, so each instance belongs to an enclosing
                     * CartListBean and is built from one, as in item.new ItemMaiZengInfoBean();
                     * from outside a CartListBean, new ItemMaiZengInfoBean() does not compile. Its
                     * methods touch only its own five fields, never the enclosing item's.
                     */
                    public class ItemMaiZengInfoBean {

                        private String ItemName;

                        /**
                         * An int count belonging to this object alone; CartListBean has no ItemNum
                         * field of its own to clash with it.
                         */
                        private int ItemNum;

                        private String ItemCode;

                        /**
                         * Shadows the enclosing CartListBean's ItemPrice: inside this class the
                         * bare name means this field, and reaching the outer one takes
                         * CartListBean.this.ItemPrice.
                         */
                        private int ItemPrice;

                        /**
                         * Plain String, null when unset; nothing here checks its format.
                         */
                        private String Image;

                        public String getItemName() {
                            return ItemName;
                        }

                        public void setItemName(String itemName) {
                            ItemName = itemName;
                        }

                        public int getItemNum() {
                            return ItemNum;
                        }

                        public void setItemNum(int itemNum) {
                            ItemNum = itemNum;
                        }

                        public String getItemCode() {
                            return ItemCode;
                        }

                        public void setItemCode(String itemCode) {
                            ItemCode = itemCode;
                        }

                        public int getItemPrice() {
                            return ItemPrice;
                        }

                        /**
                         * Writes this object's own ItemPrice; because of shadowing, the enclosing
                         * CartListBean's ItemPrice stays as it was.
                         */
                        public void setItemPrice(int itemPrice) {
                            ItemPrice = itemPrice;
                        }

                        public String getImage() {
                            return Image;
                        }

                        public void setImage(String image) {
                            Image = image;
                        }
                    }


                    /**
                     * Static nested class for one sub-entry of a cart item, with ten fields.
                     * Class1 is declared second but its accessors come after those of Price;
                     * declaration order has no effect on behaviour.
                     */
                    public static class ProdcutsRDTOBean {
                        private String Pp;
                        private String Class1;
                        private String ItemName;
                        /**
                         * Sjg and Yhj here are separate fields from the CartListBean fields of the
                         * same names; setting one does not change the other.
                         */
                        private int Sjg;
                        private int Yhj;
                        private String Cpmc;
                        private int Price;
                        /**
                         * Its getter is isSelectableItem, without the doubled prefix used for
                         * Is-named flags elsewhere, because the field name has no Is prefix.
                         */
                        private boolean SelectableItem;
                        private String ItemPicture;
                        /**
                         * A String; any structure inside it is left to the reader, since nothing
                         * here parses it.
                         */
                        private String CakeInfo;

                        public String getPp() {
                            return Pp;
                        }

                        public void setPp(String pp) {
                            Pp = pp;
                        }

                        public String getItemName() {
                            return ItemName;
                        }

                        public void setItemName(String itemName) {
                            ItemName = itemName;
                        }

                        public int getSjg() {
                            return Sjg;
                        }

                        public void setSjg(int sjg) {
                            Sjg = sjg;
                        }

                        public int getYhj() {
                            return Yhj;
                        }

                        public void setYhj(int yhj) {
                            Yhj = yhj;
                        }

                        public String getCpmc() {
                            return Cpmc;
                        }

                        public void setCpmc(String cpmc) {
                            Cpmc = cpmc;
                        }

                        public int getPrice() {
                            return Price;
                        }

                        public void setPrice(int price) {
                            Price = price;
                        }

                        public String getClass1() {
                            return Class1;
                        }

                        public void setClass1(String class1) {
                            Class1 = class1;
                        }

                        public boolean isSelectableItem() {
                            return SelectableItem;
                        }

                        public void setSelectableItem(boolean selectableItem) {
                            SelectableItem = selectableItem;
                        }

                        public String getItemPicture() {
                            return ItemPicture;
                        }

                        public void setItemPicture(String itemPicture) {
                            ItemPicture = itemPicture;
                        }

                        public String getCakeInfo() {
                            return CakeInfo;
                        }

                        public void setCakeInfo(String cakeInfo) {
                            CakeInfo = cakeInfo;
                        }
                    }
                }
            }

            /**
             * Static nested class with CartListBean's field names minus ItemMaiZengInfo and
             * MinBuyNum; its ProdcutsRDTO list holds ProdcutsRDTOBeanX. Being a distinct class, a
             * BuyOtherProductBean cannot be added to a PcDtosBean's CartList as it is.
             */
            public static class BuyOtherProductBean {
                private int Cpid;
                private String Class1;
                private String Class2;
                private String ProductName;
                private String ProductCode;
                private int Jg;
                private int Sjg;
                private int Yhj;
                private int Jrjg;
                private int Price1;
                private int Cpsl;
                private String AddTime;
                private String Instro;
                private String Picss;
                private String Cpmc;
                private int DeliverySupplier;
                private String DeliveryCity;
                /**
                 * An int here, as in CartListBean and NotAvailableCartBean, but a String in
                 * HotProductBean, so values passed between those classes need converting.
                 */
                private int ExpressType;
                private String SkuName;
                private int IsChooseBuy;
                private String IsEnglish;
                private String Class1En;
                private String Class2En;
                private String CpmcEn;
                private String InstroEn;
                private int PriceEn;
                private String TagEn;
                private int Price;
                private int PromotionDiscountPrice;
                private String FirstSendTime;
                private String Promotions;
                private int SelectedPromotionId;
                private String ItemPic;
                private int ItemPrice;
                private String ShippingTips;
                /**
                 * Defaults to false like every boolean in this tree, so an unset entry reads as
                 * not deliverable.
                 */
                private boolean IsCanDelivery;
                private boolean IsShelf;
                private List<?> PromotionMains;
                /**
                 * Holds ProdcutsRDTOBeanX elements; a list built for CartListBean, of
                 * ProdcutsRDTOBean, is a different generic type and will not compile in
                 * setProdcutsRDTO.
                 */
                private List<ProdcutsRDTOBeanX> ProdcutsRDTO;

                public int getCpid() {
                    return Cpid;
                }

                public void setCpid(int cpid) {
                    Cpid = cpid;
                }

                public String getClass1() {
                    return Class1;
                }

                public void setClass1(String class1) {
                    Class1 = class1;
                }

                public String getClass2() {
                    return Class2;
                }

                public void setClass2(String class2) {
                    Class2 = class2;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String productName) {
                    ProductName = productName;
                }

                public String getProductCode() {
                    return ProductCode;
                }

                public void setProductCode(String productCode) {
                    ProductCode = productCode;
                }

                public int getJg() {
                    return Jg;
                }

                public void setJg(int jg) {
                    Jg = jg;
                }

                public int getSjg() {
                    return Sjg;
                }

                public void setSjg(int sjg) {
                    Sjg = sjg;
                }

                public int getYhj() {
                    return Yhj;
                }

                public void setYhj(int yhj) {
                    Yhj = yhj;
                }

                public int getJrjg() {
                    return Jrjg;
                }

                public void setJrjg(int jrjg) {
                    Jrjg = jrjg;
                }

                public int getPrice1() {
                    return Price1;
                }

                public void setPrice1(int price1) {
                    Price1 = price1;
                }

                public int getCpsl() {
                    return Cpsl;
                }

                public void setCpsl(int cpsl) {
                    Cpsl = cpsl;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String addTime) {
                    AddTime = addTime;
                }

                public String getInstro() {
                    return Instro;
                }

                public void setInstro(String instro) {
                    Instro = instro;
                }

                public String getPicss() {
                    return Picss;
                }

                public void setPicss(String picss) {
                    Picss = picss;
                }

                public String getCpmc() {
                    return Cpmc;
                }

                public void setCpmc(String cpmc) {
                    Cpmc = cpmc;
                }

                public int getDeliverySupplier() {
                    return DeliverySupplier;
                }

                public void setDeliverySupplier(int deliverySupplier) {
                    DeliverySupplier = deliverySupplier;
                }

                public String getDeliveryCity() {
                    return DeliveryCity;
                }

                public void setDeliveryCity(String deliveryCity) {
                    DeliveryCity = deliveryCity;
                }

                public int getExpressType() {
                    return ExpressType;
                }

                public void setExpressType(int expressType) {
                    ExpressType = expressType;
                }

                public String getSkuName() {
                    return SkuName;
                }

                public void setSkuName(String skuName) {
                    SkuName = skuName;
                }

                public int getIsChooseBuy() {
                    return IsChooseBuy;
                }

                public void setIsChooseBuy(int isChooseBuy) {
                    IsChooseBuy = isChooseBuy;
                }

                public String getIsEnglish() {
                    return IsEnglish;
                }

                public void setIsEnglish(String isEnglish) {
                    IsEnglish = isEnglish;
                }

                public String getClass1En() {
                    return Class1En;
                }

                public void setClass1En(String class1En) {
                    Class1En = class1En;
                }

                public String getClass2En() {
                    return Class2En;
                }

                public void setClass2En(String class2En) {
                    Class2En = class2En;
                }

                public String getCpmcEn() {
                    return CpmcEn;
                }

                public void setCpmcEn(String cpmcEn) {
                    CpmcEn = cpmcEn;
                }

                public String getInstroEn() {
                    return InstroEn;
                }

                public void setInstroEn(String instroEn) {
                    InstroEn = instroEn;
                }

                public int getPriceEn() {
                    return PriceEn;
                }

                public void setPriceEn(int priceEn) {
                    PriceEn = priceEn;
                }

                public String getTagEn() {
                    return TagEn;
                }

                public void setTagEn(String tagEn) {
                    TagEn = tagEn;
                }

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int price) {
                    Price = price;
                }

                public int getPromotionDiscountPrice() {
                    return PromotionDiscountPrice;
                }

                public void setPromotionDiscountPrice(int promotionDiscountPrice) {
                    PromotionDiscountPrice = promotionDiscountPrice;
                }

                public String getFirstSendTime() {
                    return FirstSendTime;
                }

                public void setFirstSendTime(String firstSendTime) {
                    FirstSendTime = firstSendTime;
                }

                public String getPromotions() {
                    return Promotions;
                }

                public void setPromotions(String promotions) {
                    Promotions = promotions;
                }

                public int getSelectedPromotionId() {
                    return SelectedPromotionId;
                }

                public void setSelectedPromotionId(int selectedPromotionId) {
                    SelectedPromotionId = selectedPromotionId;
                }

                public String getItemPic() {
                    return ItemPic;
                }

                public void setItemPic(String itemPic) {
                    ItemPic = itemPic;
                }

                public int getItemPrice() {
                    return ItemPrice;
                }

                public void setItemPrice(int itemPrice) {
                    ItemPrice = itemPrice;
                }

                public String getShippingTips() {
                    return ShippingTips;
                }

                public void setShippingTips(String shippingTips) {
                    ShippingTips = shippingTips;
                }

                public boolean isIsCanDelivery() {
                    return IsCanDelivery;
                }

                public void setIsCanDelivery(boolean isCanDelivery) {
                    IsCanDelivery = isCanDelivery;
                }

                public boolean isIsShelf() {
                    return IsShelf;
                }

                public void setIsShelf(boolean isShelf) {
                    IsShelf = isShelf;
                }

                /**
                 * Returns the stored list itself, so changes through it affect this entry.
                 */
                public List<ProdcutsRDTOBeanX> getProdcutsRDTO() {
                    return ProdcutsRDTO;
                }

                public void setProdcutsRDTO(List<ProdcutsRDTOBeanX> prodcutsRDTO) {
                    ProdcutsRDTO = prodcutsRDTO;
                }

                public List<?> getPromotionMains() {
                    return PromotionMains;
                }

                public void setPromotionMains(List<?> promotionMains) {
                    PromotionMains = promotionMains;
                }

                /**
                 * Same ten fields as ProdcutsRDTOBean in CartListBean, but a separate static class
                 * nested in BuyOtherProductBean; casting one to the other throws
                 * ClassCastException.
                 */
                public static class ProdcutsRDTOBeanX {
                    private String Pp;
                    private String Class1;
                    private String ItemName;
                    private int Sjg;
                    private int Yhj;
                    private String Cpmc;
                    private int Price;
                    private boolean SelectableItem;
                    private String ItemPicture;
                    private String CakeInfo;

                    public String getPp() {
                        return Pp;
                    }

                    public void setPp(String pp) {
                        Pp = pp;
                    }

                    public String getItemName() {
                        return ItemName;
                    }

                    public void setItemName(String itemName) {
                        ItemName = itemName;
                    }

                    public int getSjg() {
                        return Sjg;
                    }

                    public void setSjg(int sjg) {
                        Sjg = sjg;
                    }

                    public int getYhj() {
                        return Yhj;
                    }

                    public void setYhj(int yhj) {
                        Yhj = yhj;
                    }

                    public String getCpmc() {
                        return Cpmc;
                    }

                    public void setCpmc(String cpmc) {
                        Cpmc = cpmc;
                    }

                    public int getPrice() {
                        return Price;
                    }

                    public void setPrice(int price) {
                        Price = price;
                    }

                    public String getClass1() {
                        return Class1;
                    }

                    public void setClass1(String class1) {
                        Class1 = class1;
                    }

                    public boolean isSelectableItem() {
                        return SelectableItem;
                    }

                    public void setSelectableItem(boolean selectableItem) {
                        SelectableItem = selectableItem;
                    }

                    public String getItemPicture() {
                        return ItemPicture;
                    }

                    public void setItemPicture(String itemPicture) {
                        ItemPicture = itemPicture;
                    }

                    public String getCakeInfo() {
                        return CakeInfo;
                    }

                    public void setCakeInfo(String cakeInfo) {
                        CakeInfo = cakeInfo;
                    }
                }
            }

            /**
             * Static nested class shaped like the other product entries, with two type
             * differences: ExpressType is a String instead of an int, and ProdcutsRDTO is one
             * String rather than a list of sub-entry objects. It declares no nested class of its
             * own.
             */
            public static class HotProductBean {
                private int Cpid;
                private String Class1;
                private String Class2;
                private String ProductName;
                private String ProductCode;
                private int Jg;
                private int Sjg;
                private int Yhj;
                private int Jrjg;
                private int Price1;
                private int Cpsl;
                private String AddTime;
                private String Instro;
                private String Picss;
                private String Cpmc;
                private int DeliverySupplier;
                private String DeliveryCity;
                /**
                 * String here but int in the sibling classes; copying between them needs a
                 * conversion such as Integer.parseInt, which throws NumberFormatException for null
                 * or non-numeric text such as "abc".
                 */
                private String ExpressType;
                private String SkuName;
                /**
                 * Declared after SkuName and typed String, unlike the list-typed ProdcutsRDTO at
                 * the end of the sibling classes, so no sub-entry objects are reachable from a
                 * HotProductBean.
                 */
                private String ProdcutsRDTO;
                private int IsChooseBuy;
                private String IsEnglish;
                private String Class1En;
                private String Class2En;
                private String CpmcEn;
                private String InstroEn;
                private int PriceEn;
                private String TagEn;
                private int Price;
                private int PromotionDiscountPrice;
                private String FirstSendTime;
                private String Promotions;
                private int SelectedPromotionId;
                private String ItemPic;
                private int ItemPrice;
                private String ShippingTips;
                private boolean IsCanDelivery;
                private boolean IsShelf;
                /**
                 * Wildcard list as in the other product classes; elements read as Object.
                 */
                private List<?> PromotionMains;

                public int getCpid() {
                    return Cpid;
                }

                public void setCpid(int cpid) {
                    Cpid = cpid;
                }

                public String getClass1() {
                    return Class1;
                }

                public void setClass1(String class1) {
                    Class1 = class1;
                }

                public String getClass2() {
                    return Class2;
                }

                public void setClass2(String class2) {
                    Class2 = class2;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String productName) {
                    ProductName = productName;
                }

                public String getProductCode() {
                    return ProductCode;
                }

                public void setProductCode(String productCode) {
                    ProductCode = productCode;
                }

                public int getJg() {
                    return Jg;
                }

                public void setJg(int jg) {
                    Jg = jg;
                }

                public int getSjg() {
                    return Sjg;
                }

                public void setSjg(int sjg) {
                    Sjg = sjg;
                }

                public int getYhj() {
                    return Yhj;
                }

                public void setYhj(int yhj) {
                    Yhj = yhj;
                }

                public int getJrjg() {
                    return Jrjg;
                }

                public void setJrjg(int jrjg) {
                    Jrjg = jrjg;
                }

                public int getPrice1() {
                    return Price1;
                }

                public void setPrice1(int price1) {
                    Price1 = price1;
                }

                public int getCpsl() {
                    return Cpsl;
                }

                public void setCpsl(int cpsl) {
                    Cpsl = cpsl;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String addTime) {
                    AddTime = addTime;
                }

                public String getInstro() {
                    return Instro;
                }

                public void setInstro(String instro) {
                    Instro = instro;
                }

                public String getPicss() {
                    return Picss;
                }

                public void setPicss(String picss) {
                    Picss = picss;
                }

                public String getCpmc() {
                    return Cpmc;
                }

                public void setCpmc(String cpmc) {
                    Cpmc = cpmc;
                }

                public int getDeliverySupplier() {
                    return DeliverySupplier;
                }

                public void setDeliverySupplier(int deliverySupplier) {
                    DeliverySupplier = deliverySupplier;
                }

                public String getDeliveryCity() {
                    return DeliveryCity;
                }

                public void setDeliveryCity(String deliveryCity) {
                    DeliveryCity = deliveryCity;
                }

                /**
                 * Returns a String, so callers written against getExpressType returning int in the
                 * sibling classes do not compile against this one.
                 */
                public String getExpressType() {
                    return ExpressType;
                }

                public void setExpressType(String expressType) {
                    ExpressType = expressType;
                }

                public String getSkuName() {
                    return SkuName;
                }

                public void setSkuName(String skuName) {
                    SkuName = skuName;
                }

                /**
                 * Returns the text as stored; it is not a list, so there is no get(i) or size() on
                 * it.
                 */
                public String getProdcutsRDTO() {
                    return ProdcutsRDTO;
                }

                /**
                 * Takes a String where the sibling classes take a List, so the same setter call
                 * does not work across these classes.
                 */
                public void setProdcutsRDTO(String prodcutsRDTO) {
                    ProdcutsRDTO = prodcutsRDTO;
                }

                public int getIsChooseBuy() {
                    return IsChooseBuy;
                }

                public void setIsChooseBuy(int isChooseBuy) {
                    IsChooseBuy = isChooseBuy;
                }

                public String getIsEnglish() {
                    return IsEnglish;
                }

                public void setIsEnglish(String isEnglish) {
                    IsEnglish = isEnglish;
                }

                public String getClass1En() {
                    return Class1En;
                }

                public void setClass1En(String class1En) {
                    Class1En = class1En;
                }

                public String getClass2En() {
                    return Class2En;
                }

                public void setClass2En(String class2En) {
                    Class2En = class2En;
                }

                public String getCpmcEn() {
                    return CpmcEn;
                }

                public void setCpmcEn(String cpmcEn) {
                    CpmcEn = cpmcEn;
                }

                public String getInstroEn() {
                    return InstroEn;
                }

                public void setInstroEn(String instroEn) {
                    InstroEn = instroEn;
                }

                public int getPriceEn() {
                    return PriceEn;
                }

                public void setPriceEn(int priceEn) {
                    PriceEn = priceEn;
                }

                public String getTagEn() {
                    return TagEn;
                }

                public void setTagEn(String tagEn) {
                    TagEn = tagEn;
                }

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int price) {
                    Price = price;
                }

                public int getPromotionDiscountPrice() {
                    return PromotionDiscountPrice;
                }

                public void setPromotionDiscountPrice(int promotionDiscountPrice) {
                    PromotionDiscountPrice = promotionDiscountPrice;
                }

                public String getFirstSendTime() {
                    return FirstSendTime;
                }

                public void setFirstSendTime(String firstSendTime) {
                    FirstSendTime = firstSendTime;
                }

                public String getPromotions() {
                    return Promotions;
                }

                public void setPromotions(String promotions) {
                    Promotions = promotions;
                }

                public int getSelectedPromotionId() {
                    return SelectedPromotionId;
                }

                public void setSelectedPromotionId(int selectedPromotionId) {
                    SelectedPromotionId = selectedPromotionId;
                }

                public String getItemPic() {
                    return ItemPic;
                }

                public void setItemPic(String itemPic) {
                    ItemPic = itemPic;
                }

                public int getItemPrice() {
                    return ItemPrice;
                }

                public void setItemPrice(int itemPrice) {
                    ItemPrice = itemPrice;
                }

                public String getShippingTips() {
                    return ShippingTips;
                }

                public void setShippingTips(String shippingTips) {
                    ShippingTips = shippingTips;
                }

                public boolean isIsCanDelivery() {
                    return IsCanDelivery;
                }

                public void setIsCanDelivery(boolean isCanDelivery) {
                    IsCanDelivery = isCanDelivery;
                }

                public boolean isIsShelf() {
                    return IsShelf;
                }

                public void setIsShelf(boolean isShelf) {
                    IsShelf = isShelf;
                }

                public List<?> getPromotionMains() {
                    return PromotionMains;
                }

                public void setPromotionMains(List<?> promotionMains) {
                    PromotionMains = promotionMains;
                }
            }


            /**
             * Static nested class for entries held in CartInfoBean's NotAvailableCart list, apart
             * from the PcDtos groups. Its fields match BuyOtherProductBean's by name and type
             * except that ProdcutsRDTO, declared before PromotionMains here, holds
             * ProdcutsRDTOBeanXX.
             */
            public static class NotAvailableCartBean {
                private int Cpid;
                private String Class1;
                private String Class2;
                private String ProductName;
                private String ProductCode;
                private int Jg;
                private int Sjg;
                private int Yhj;
                private int Jrjg;
                private int Price1;
                private int Cpsl;
                private String AddTime;
                private String Instro;
                private String Picss;
                private String Cpmc;
                private int DeliverySupplier;
                private String DeliveryCity;
                private int ExpressType;
                private String SkuName;
                private int IsChooseBuy;
                private String IsEnglish;
                private String Class1En;
                private String Class2En;
                private String CpmcEn;
                private String InstroEn;
                private int PriceEn;
                private String TagEn;
                private int Price;
                private int PromotionDiscountPrice;
                private String FirstSendTime;
                private String Promotions;
                private int SelectedPromotionId;
                private String ItemPic;
                private int ItemPrice;
                private String ShippingTips;
                /**
                 * Nothing in this class sets these flags; an entry in this list can hold any
                 * combination of IsCanDelivery and IsShelf, including both true.
                 */
                private boolean IsCanDelivery;
                private boolean IsShelf;
                /**
                 * Holds ProdcutsRDTOBeanXX elements, not the sub-entry classes of the other two
                 * product classes.
                 */
                private List<ProdcutsRDTOBeanXX> ProdcutsRDTO;
                private List<?> PromotionMains;

                public int getCpid() {
                    return Cpid;
                }

                public void setCpid(int cpid) {
                    Cpid = cpid;
                }

                public String getClass1() {
                    return Class1;
                }

                public void setClass1(String class1) {
                    Class1 = class1;
                }

                public String getClass2() {
                    return Class2;
                }

                public void setClass2(String class2) {
                    Class2 = class2;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String productName) {
                    ProductName = productName;
                }

                public String getProductCode() {
                    return ProductCode;
                }

                public void setProductCode(String productCode) {
                    ProductCode = productCode;
                }

                public int getJg() {
                    return Jg;
                }

                public void setJg(int jg) {
                    Jg = jg;
                }

                public int getSjg() {
                    return Sjg;
                }

                public void setSjg(int sjg) {
                    Sjg = sjg;
                }

                public int getYhj() {
                    return Yhj;
                }

                public void setYhj(int yhj) {
                    Yhj = yhj;
                }

                public int getJrjg() {
                    return Jrjg;
                }

                public void setJrjg(int jrjg) {
                    Jrjg = jrjg;
                }

                public int getPrice1() {
                    return Price1;
                }

                public void setPrice1(int price1) {
                    Price1 = price1;
                }

                public int getCpsl() {
                    return Cpsl;
                }

                public void setCpsl(int cpsl) {
                    Cpsl = cpsl;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String addTime) {
                    AddTime = addTime;
                }

                public String getInstro() {
                    return Instro;
                }

                public void setInstro(String instro) {
                    Instro = instro;
                }

                public String getPicss() {
                    return Picss;
                }

                public void setPicss(String picss) {
                    Picss = picss;
                }

                public String getCpmc() {
                    return Cpmc;
                }

                public void setCpmc(String cpmc) {
                    Cpmc = cpmc;
                }

                public int getDeliverySupplier() {
                    return DeliverySupplier;
                }

                public void setDeliverySupplier(int deliverySupplier) {
                    DeliverySupplier = deliverySupplier;
                }

                public String getDeliveryCity() {
                    return DeliveryCity;
                }

                public void setDeliveryCity(String deliveryCity) {
                    DeliveryCity = deliveryCity;
                }

                public int getExpressType() {
                    return ExpressType;
                }

                public void setExpressType(int expressType) {
                    ExpressType = expressType;
                }

                public String getSkuName() {
                    return SkuName;
                }

                public void setSkuName(String skuName) {
                    SkuName = skuName;
                }

                public int getIsChooseBuy() {
                    return IsChooseBuy;
                }

                public void setIsChooseBuy(int isChooseBuy) {
                    IsChooseBuy = isChooseBuy;
                }

                public String getIsEnglish() {
                    return IsEnglish;
                }

                public void setIsEnglish(String isEnglish) {
                    IsEnglish = isEnglish;
                }

                public String getClass1En() {
                    return Class1En;
                }

                public void setClass1En(String class1En) {
                    Class1En = class1En;
                }

                public String getClass2En() {
                    return Class2En;
                }

                public void setClass2En(String class2En) {
                    Class2En = class2En;
                }

                public String getCpmcEn() {
                    return CpmcEn;
                }

                public void setCpmcEn(String cpmcEn) {
                    CpmcEn = cpmcEn;
                }

                public String getInstroEn() {
                    return InstroEn;
                }

                public void setInstroEn(String instroEn) {
                    InstroEn = instroEn;
                }

                public int getPriceEn() {
                    return PriceEn;
                }

                public void setPriceEn(int priceEn) {
                    PriceEn = priceEn;
                }

                public String getTagEn() {
                    return TagEn;
                }

                public void setTagEn(String tagEn) {
                    TagEn = tagEn;
                }

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int price) {
                    Price = price;
                }

                public int getPromotionDiscountPrice() {
                    return PromotionDiscountPrice;
                }

                public void setPromotionDiscountPrice(int promotionDiscountPrice) {
                    PromotionDiscountPrice = promotionDiscountPrice;
                }

                public String getFirstSendTime() {
                    return FirstSendTime;
                }

                public void setFirstSendTime(String firstSendTime) {
                    FirstSendTime = firstSendTime;
                }

                public String getPromotions() {
                    return Promotions;
                }

                public void setPromotions(String promotions) {
                    Promotions = promotions;
                }

                public int getSelectedPromotionId() {
                    return SelectedPromotionId;
                }

                public void setSelectedPromotionId(int selectedPromotionId) {
                    SelectedPromotionId = selectedPromotionId;
                }

                public String getItemPic() {
                    return ItemPic;
                }

                public void setItemPic(String itemPic) {
                    ItemPic = itemPic;
                }

                public int getItemPrice() {
                    return ItemPrice;
                }

                public void setItemPrice(int itemPrice) {
                    ItemPrice = itemPrice;
                }

                public String getShippingTips() {
                    return ShippingTips;
                }

                public void setShippingTips(String shippingTips) {
                    ShippingTips = shippingTips;
                }

                public boolean isIsCanDelivery() {
                    return IsCanDelivery;
                }

                public void setIsCanDelivery(boolean isCanDelivery) {
                    IsCanDelivery = isCanDelivery;
                }

                public boolean isIsShelf() {
                    return IsShelf;
                }

                public void setIsShelf(boolean isShelf) {
                    IsShelf = isShelf;
                }

                /**
                 * Returns the stored list or null; no empty list is substituted.
                 */
                public List<ProdcutsRDTOBeanXX> getProdcutsRDTO() {
                    return ProdcutsRDTO;
                }

                public void setProdcutsRDTO(List<ProdcutsRDTOBeanXX> prodcutsRDTO) {
                    ProdcutsRDTO = prodcutsRDTO;
                }

                public List<?> getPromotionMains() {
                    return PromotionMains;
                }

                public void setPromotionMains(List<?> promotionMains) {
                    PromotionMains = promotionMains;
                }

                /**
                 * Third copy of the same ten-field sub-entry, nested in NotAvailableCartBean; it
                 * has no type relation to ProdcutsRDTOBean or ProdcutsRDTOBeanX, so sub-entries
                 * are copied field by field when moved between classes.
                 */
                public static class ProdcutsRDTOBeanXX {
                    private String Pp;
                    private String Class1;
                    private String ItemName;
                    private int Sjg;
                    private int Yhj;
                    private String Cpmc;
                    private int Price;
                    private boolean SelectableItem;
                    private String ItemPicture;
                    private String CakeInfo;

                    public String getPp() {
                        return Pp;
                    }

                    public void setPp(String pp) {
                        Pp = pp;
                    }

                    public String getItemName() {
                        return ItemName;
                    }

                    public void setItemName(String itemName) {
                        ItemName = itemName;
                    }

                    public int getSjg() {
                        return Sjg;
                    }

                    public void setSjg(int sjg) {
                        Sjg = sjg;
                    }

                    public int getYhj() {
                        return Yhj;
                    }

                    public void setYhj(int yhj) {
                        Yhj = yhj;
                    }

                    public String getCpmc() {
                        return Cpmc;
                    }

                    public void setCpmc(String cpmc) {
                        Cpmc = cpmc;
                    }

                    public int getPrice() {
                        return Price;
                    }

                    public void setPrice(int price) {
                        Price = price;
                    }

                    public String getClass1() {
                        return Class1;
                    }

                    public void setClass1(String class1) {
                        Class1 = class1;
                    }

                    public boolean isSelectableItem() {
                        return SelectableItem;
                    }

                    public void setSelectableItem(boolean selectableItem) {
                        SelectableItem = selectableItem;
                    }

                    public String getItemPicture() {
                        return ItemPicture;
                    }

                    public void setItemPicture(String itemPicture) {
                        ItemPicture = itemPicture;
                    }

                    public String getCakeInfo() {
                        return CakeInfo;
                    }

                    public void setCakeInfo(String cakeInfo) {
                        CakeInfo = cakeInfo;
                    }
                }
            }

        }

        /**
         * Declared without static inside DatasBean, so instances need an enclosing DatasBean, as
         * in datas.new RecommendListBean(); no constructor can be called without one. Its methods
         * use only its own five fields, never the enclosing DatasBean's.
         */
        public  class RecommendListBean {

            /**
             * A String code, so leading zeros or letters in it are kept exactly as set.
             */
            private String ItemCode;
            private String ItemName;
            private String ItemImage;
            /**
             * Whole-number int, 0 when unset; a fractional amount must be scaled before
             * setItemPrice, since an int cannot hold it.
             */
            private int ItemPrice;
            /**
             * Plain String kept as given; this is a separate field from the Instro fields of the
             * product classes.
             */
            private String Instro;

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String itemCode) {
                ItemCode = itemCode;
            }

            public String getItemImage() {
                return ItemImage;
            }

            public void setItemImage(String itemImage) {
                ItemImage = itemImage;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String itemName) {
                ItemName = itemName;
            }

            public int getItemPrice() {
                return ItemPrice;
            }

            public void setItemPrice(int itemPrice) {
                ItemPrice = itemPrice;
            }


            /**
             * Returns the stored String, null if setInstro was never called.
             */
            public String getInstro() {
                return Instro;
            }

            public void setInstro(String instro) {
                Instro = instro;
            }

        }
    }
}
