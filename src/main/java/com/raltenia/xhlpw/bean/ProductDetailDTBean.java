/*
 * Holds a parsed product-detail response. An outer envelope (Status, ErrMsg, DataStatus,
 * HuaSessionId) wraps one DatasBean, which carries price, city-selection, SKU, notice and
 * price-table data as nested beans. Every type here is a plain mutable holder: each getter returns
 * the stored field and each setter overwrites it, with no validation, copying or computed values.
 * Fields that are never set keep Java defaults, so ints read 0, booleans false, and objects or
 * lists null; callers must null-check Datas and each list before iterating. Only
 * ItsDaPeiRecommendBean pins its JSON keys with fastjson's @JSONField and implements Serializable,
 * and ProductDetailJTBean stores lists of that type.
 */
package com.raltenia.xhlpw.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The same five envelope fields, with the same names and types, appear in ProductDetailJTBean and
 * QKLCardBean. No shared supertype links the three classes, so a change to the envelope has to be
 * repeated in each class.
 */
public class ProductDetailDTBean {

    /**
     * Status is kept as a String and DataStatus as an int. Neither is interpreted here, so any
     * success or failure test belongs to the caller.
     */
    private String Status;
    private String ErrMsg;
    private int DataStatus;
    /**
     * Stays null unless a payload object is set, so every read of a product field has to check
     * this first.
     */
    private DatasBean Datas;
    private String HuaSessionId;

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

    public DatasBean getDatas() {
        return Datas;
    }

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
     * Static nested, so it can be created and used without an enclosing envelope instance. The
     * payload mixes scalar flags and prices with five list fields: GongGaoList, ItemUserAddress,
     * ItemDetailPrices, PriceLabels and ItemSKUs.
     */
    public static class DatasBean {

        private String ItemCode;
        /**
         * Price, LinePrice, SharePrice, CartCount and CartAmount are primitive ints. An absent key
         * leaves them at 0, so a zero cannot be told apart from a missing value.
         */
        private int Price;
        private int LinePrice;
        /**
         * ShowBothPrice, Collected, SaleOut and the other flags are primitive booleans that
         * default to false. An absent flag therefore reads the same as an explicit false.
         */
        private boolean ShowBothPrice;
        private boolean Collected;
        private boolean HasSelectCity;
        private boolean SaleOut;
        /**
         * Null unless set. When present it groups the prompts, the chosen city and the buy-button
         * state as separate values that are not checked against each other.
         */
        private ItemSelectCityBean ItemSelectCity;
        private boolean OnlyBuyButton;
        private boolean IsVirtualProduct;
        /**
         * HasItemSKU is its own flag and is not derived from whether ItemSKUs is null or empty.
         * Code that trusts one should not assume the other agrees.
         */
        private boolean HasItemSKU;
        private String SkuChooseName;
        private int CartCount;
        private int	SharePrice;
        private boolean	IsTodayArrive;
        /**
         * ItemShowCartDto and BrandRecommendModule are declared as String rather than as nested
         * beans, so any structure inside these values is not modelled by this class.
         */
        private String ItemShowCartDto;
        private int CartAmount;
        private boolean HasBrandRecommendModule;
        private String BrandRecommendModule;
        private List<GongGaoListBean> GongGaoList;
        private List<ItemUserAddressBean> ItemUserAddress;
        private List<ItemDetailPricesBean> ItemDetailPrices;
        /**
         * Declared as List<?>, so readers get elements with no static type and must cast them.
         * This is a separate field from ItemDetailPricesBean's PriceLabels, which is typed
         * List<String>.
         */
        private List<?> PriceLabels;
        /**
         * Each ItemSKUsBean carries its own Selected and SaleOut flags. Nothing here keeps them in
         * step with the parent's SaleOut or SkuChooseName.
         */
        private List<ItemSKUsBean> ItemSKUs;


        public List<GongGaoListBean> getGongGaoList() {
            return GongGaoList;
        }

        public void setGongGaoList(List<GongGaoListBean> GongGaoList) {
            this.GongGaoList = GongGaoList;
        }

        public List<ItemUserAddressBean> getItemUserAddress() {
            return ItemUserAddress;
        }

        public void setItemUserAddress(List<ItemUserAddressBean> ItemUserAddress) {
            this.ItemUserAddress = ItemUserAddress;
        }

        public List<ItemDetailPricesBean> getItemDetailPrices() {
            return ItemDetailPrices;
        }

        public void setItemDetailPrices(List<ItemDetailPricesBean> ItemDetailPrices) {
            this.ItemDetailPrices = ItemDetailPrices;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String ItemCode) {
            this.ItemCode = ItemCode;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getLinePrice() {
            return LinePrice;
        }

        public void setLinePrice(int LinePrice) {
            this.LinePrice = LinePrice;
        }

        public boolean isShowBothPrice() {
            return ShowBothPrice;
        }

        public void setShowBothPrice(boolean ShowBothPrice) {
            this.ShowBothPrice = ShowBothPrice;
        }

        public boolean isCollected() {
            return Collected;
        }

        public void setCollected(boolean Collected) {
            this.Collected = Collected;
        }

        public boolean isHasSelectCity() {
            return HasSelectCity;
        }

        public void setHasSelectCity(boolean HasSelectCity) {
            this.HasSelectCity = HasSelectCity;
        }

        public boolean isSaleOut() {
            return SaleOut;
        }

        public void setSaleOut(boolean SaleOut) {
            this.SaleOut = SaleOut;
        }

        public ItemSelectCityBean getItemSelectCity() {
            return ItemSelectCity;
        }

        public void setItemSelectCity(ItemSelectCityBean ItemSelectCity) {
            this.ItemSelectCity = ItemSelectCity;
        }

        public boolean isOnlyBuyButton() {
            return OnlyBuyButton;
        }

        public void setOnlyBuyButton(boolean OnlyBuyButton) {
            this.OnlyBuyButton = OnlyBuyButton;
        }

        /**
         * The getter keeps the doubled "is" prefix, and bean introspection derives the property
         * name from it. Renaming this method or its setter changes the property name that the JSON
         * mapping and any property-based code see.
         */
        public boolean isIsVirtualProduct() {
            return IsVirtualProduct;
        }

        public void setIsVirtualProduct(boolean IsVirtualProduct) {
            this.IsVirtualProduct = IsVirtualProduct;
        }

        public boolean isHasItemSKU() {
            return HasItemSKU;
        }

        public void setHasItemSKU(boolean HasItemSKU) {
            this.HasItemSKU = HasItemSKU;
        }

        public String getSkuChooseName() {
            return SkuChooseName;
        }

        public void setSkuChooseName(String SkuChooseName) {
            this.SkuChooseName = SkuChooseName;
        }

        public int getCartCount() {
            return CartCount;
        }

        public void setCartCount(int CartCount) {
            this.CartCount = CartCount;
        }

        public int getSharePrice() {
            return SharePrice;
        }

        public void setSharePrice(int SharePrice) {
            this.SharePrice = SharePrice;
        }

        /**
         * Same doubled prefix as isIsVirtualProduct, with the same effect on the derived property
         * name if it is renamed.
         */
        public boolean isIsTodayArrive() {
            return IsTodayArrive;
        }

        public void setIsTodayArrive(boolean IsTodayArrive) {
            this.IsTodayArrive = IsTodayArrive;
        }

        public String getItemShowCartDto() {
            return ItemShowCartDto;
        }

        public void setItemShowCartDto(String ItemShowCartDto) {
            this.ItemShowCartDto = ItemShowCartDto;
        }

        public int getCartAmount() {
            return CartAmount;
        }

        public void setCartAmount(int CartAmount) {
            this.CartAmount = CartAmount;
        }

        public boolean isHasBrandRecommendModule() {
            return HasBrandRecommendModule;
        }

        public void setHasBrandRecommendModule(boolean HasBrandRecommendModule) {
            this.HasBrandRecommendModule = HasBrandRecommendModule;
        }

        public String getBrandRecommendModule() {
            return BrandRecommendModule;
        }

        public void setBrandRecommendModule(String BrandRecommendModule) {
            this.BrandRecommendModule = BrandRecommendModule;
        }

        public List<?> getPriceLabels() {
            return PriceLabels;
        }

        public void setPriceLabels(List<?> PriceLabels) {
            this.PriceLabels = PriceLabels;
        }

        public List<ItemSKUsBean> getItemSKUs() {
            return ItemSKUs;
        }

        public void setItemSKUs(List<ItemSKUsBean> ItemSKUs) {
            this.ItemSKUs = ItemSKUs;
        }

        /**
         * Holds NotSelectPrompt, Prompt, the chosen SelectCity and the button's CanBuy flag, label
         * and link as independent values. CanBuy is a primitive, so it reads false when absent.
         */
        public static class ItemSelectCityBean {

            private String NotSelectPrompt;
            private String Prompt;
            private SelectCityBean SelectCity;
            private boolean CanBuy;
            private String ButtonTxt;
            private String ButtonLink;
            /**
             * Elements are the top-level PromptConfigBean, so each entry has the same text, color,
             * link and underline shape used wherever that class appears.
             */
            private List<PromptConfigBean> PromptConfig;

            public String getNotSelectPrompt() {
                return NotSelectPrompt;
            }

            public void setNotSelectPrompt(String NotSelectPrompt) {
                this.NotSelectPrompt = NotSelectPrompt;
            }

            public String getPrompt() {
                return Prompt;
            }

            public void setPrompt(String Prompt) {
                this.Prompt = Prompt;
            }

            public SelectCityBean getSelectCity() {
                return SelectCity;
            }

            public void setSelectCity(SelectCityBean SelectCity) {
                this.SelectCity = SelectCity;
            }

            public boolean isCanBuy() {
                return CanBuy;
            }

            public void setCanBuy(boolean CanBuy) {
                this.CanBuy = CanBuy;
            }

            public String getButtonTxt() {
                return ButtonTxt;
            }

            public void setButtonTxt(String ButtonTxt) {
                this.ButtonTxt = ButtonTxt;
            }

            public String getButtonLink() {
                return ButtonLink;
            }

            public void setButtonLink(String ButtonLink) {
                this.ButtonLink = ButtonLink;
            }

            public List<PromptConfigBean> getPromptConfig() {
                return PromptConfig;
            }

            public void setPromptConfig(List<PromptConfigBean> PromptConfig) {
                this.PromptConfig = PromptConfig;
            }

            /**
             * CityName, AreaCode and ProvCityArea are stored independently. The list's length and
             * order are whatever the source provides, and nothing ties the code to the name.
             */
            public static class SelectCityBean {

                private String CityName;
                private String AreaCode;
                private List<String> ProvCityArea;

                public String getCityName() {
                    return CityName;
                }

                public void setCityName(String CityName) {
                    this.CityName = CityName;
                }

                public String getAreaCode() {
                    return AreaCode;
                }

                public void setAreaCode(String AreaCode) {
                    this.AreaCode = AreaCode;
                }

                public List<String> getProvCityArea() {
                    return ProvCityArea;
                }

                public void setProvCityArea(List<String> ProvCityArea) {
                    this.ProvCityArea = ProvCityArea;
                }
            }
        }

        /**
         * One row of the price table. ItemPrice and ItemLinePrice are ints that default to 0, like
         * the top-level Price and LinePrice; Type is free text; PriceLabels is a List<String> that
         * may be null.
         */
        public static class ItemDetailPricesBean {

            private String ItemPriceText;
            private int ItemPrice;
            private int ItemLinePrice;
            private String Type;
            private List<String> PriceLabels;

            public String getItemPriceText() {
                return ItemPriceText;
            }

            public void setItemPriceText(String ItemPriceText) {
                this.ItemPriceText = ItemPriceText;
            }

            public int getItemPrice() {
                return ItemPrice;
            }

            public void setItemPrice(int ItemPrice) {
                this.ItemPrice = ItemPrice;
            }

            public int getItemLinePrice() {
                return ItemLinePrice;
            }

            public void setItemLinePrice(int ItemLinePrice) {
                this.ItemLinePrice = ItemLinePrice;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public List<String> getPriceLabels() {
                return PriceLabels;
            }

            public void setPriceLabels(List<String> PriceLabels) {
                this.PriceLabels = PriceLabels;
            }
        }

        /**
         * One selectable option. OptionItemCode is a separate field from the parent's ItemCode,
         * OptionPrice defaults to 0, and Selected and SaleOut default to false when absent.
         */
        public static class ItemSKUsBean {

            private String OptionItemCode;
            private String OptionName;
            private int OptionPrice;
            private String OptionImage;
            private boolean Selected;
            private boolean SaleOut;

            public String getOptionItemCode() {
                return OptionItemCode;
            }

            public void setOptionItemCode(String OptionItemCode) {
                this.OptionItemCode = OptionItemCode;
            }

            public String getOptionName() {
                return OptionName;
            }

            public void setOptionName(String OptionName) {
                this.OptionName = OptionName;
            }

            public int getOptionPrice() {
                return OptionPrice;
            }

            public void setOptionPrice(int OptionPrice) {
                this.OptionPrice = OptionPrice;
            }

            public String getOptionImage() {
                return OptionImage;
            }

            public void setOptionImage(String OptionImage) {
                this.OptionImage = OptionImage;
            }

            public boolean isSelected() {
                return Selected;
            }

            public void setSelected(boolean Selected) {
                this.Selected = Selected;
            }

            public boolean isSaleOut() {
                return SaleOut;
            }

            public void setSaleOut(boolean SaleOut) {
                this.SaleOut = SaleOut;
            }
        }

        public static class ItsDaPeiRecommendBean implements Serializable {

            @JSONField(name = "ItemCode")
            private String itemCode;
            /**
             * Class1 and SkuName are typed Object, so callers must check the runtime type before
             * using them. Java serialization of this bean fails if either holds a value that is
             * not Serializable.
             */
            @JSONField(name = "Class1")
            private Object class1;
            @JSONField(name = "ItemName")
            private String itemName;
            @JSONField(name = "Price")
            private int price;
            @JSONField(name = "Quantity")
            private int quantity;
            @JSONField(name = "SkuName")
            private Object skuName;
            @JSONField(name = "ItemPic")
            private String itemPic;

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public Object getClass1() {
                return class1;
            }

            public void setClass1(Object class1) {
                this.class1 = class1;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public Object getSkuName() {
                return skuName;
            }

            public void setSkuName(Object skuName) {
                this.skuName = skuName;
            }

            public String getItemPic() {
                return itemPic;
            }

            public void setItemPic(String itemPic) {
                this.itemPic = itemPic;
            }
        }

        /**
         * Three plain strings per notice entry: ImaUrl, Tit1 and Tit2. None is checked or
         * defaulted here, so any of them may be null.
         */
        public static class GongGaoListBean {

            private String ImaUrl;
            private String Tit1;
            private String Tit2;

            public String getImaUrl() {
                return ImaUrl;
            }

            public void setImaUrl(String ImaUrl) {
                this.ImaUrl = ImaUrl;
            }

            public String getTit1() {
                return Tit1;
            }

            public void setTit1(String Tit1) {
                this.Tit1 = Tit1;
            }

            public String getTit2() {
                return Tit2;
            }

            public void setTit2(String Tit2) {
                this.Tit2 = Tit2;
            }
        }
    }
}
