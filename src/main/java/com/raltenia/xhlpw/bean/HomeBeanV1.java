/*
 * Holds one parsed response: an outer envelope with DataStatus, Status, ErrMsg and HuaSessionId,
 * plus a Datas payload whose DatasBean gathers the page's sections (modules, banners, ShaiDan
 * entries, theme categories, GongGao notice, city and cart count). Nothing here computes anything.
 * Each getter returns the field as stored and each setter replaces it, so objects and lists handed
 * in stay shared with whoever passed them. Only Scene1Bean and its nested classes name their JSON
 * keys with fastjson's @JSONField. Several member types come from HomeBean, so this class compiles
 * only while those nested types keep their names.
 */
package com.raltenia.xhlpw.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation sits on the top-level class, so it also covers every nested class and member
 * below.
 */
@SuppressWarnings("ALL")
public class HomeBeanV1 {

    /**
     * Primitive int, so when the input lacks this value it stays 0 and cannot be told apart from a
     * real 0.
     */
    private int DataStatus;
    /**
     * Null when the payload is absent, so any read of a section through getDatas() needs a null
     * check first.
     */
    private DatasBean Datas;
    /**
     * ErrMsg and HuaSessionId are plain Strings here, whereas JYApi1Bean types the same two
     * envelope fields as Object.
     */
    private String ErrMsg;
    private String HuaSessionId;
    /**
     * Held as text, so status checks compare strings, unlike the numeric DataStatus above.
     */
    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int DataStatus) {
        this.DataStatus = DataStatus;
    }

    /**
     * Returns the stored payload object itself, so changes made through it show up in this
     * response.
     */
    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    /**
     * Payload with one field per page section. Any section missing from the input stays null, and
     * the two int fields, HuaBrandYear and CartNum, stay 0.
     */
    public static class DatasBean {

        /**
         * Typed with HomeBean's nested module class, while GiftModule and the BandCakeModules list
         * use this file's BandCakeModulesBean, so code reading both kinds must handle two separate
         * types.
         */
        private HomeBean.DatasBean.BandCakeModuleBean BandCakeModule;
        private Scene1Bean Scene1;
        private FlowerModuleBean FlowerModule;
        /**
         * Reuses BandCakeModulesBean, so this section carries the same title strings, NavigateTo
         * target and ItemDetails list as each entry of BandCakeModules.
         */
        private BandCakeModulesBean GiftModule;
        private String HuaAboutUsUrl;
        private String AboutUs;
        private int HuaBrandYear;
        private String KeFuNavigateTo;
        private CityBean City;
        /**
         * A missing count reads as 0, the same as an empty cart value.
         */
        private int CartNum;
        private String BackgroundColor;
        /**
         * The lists are declared as ArrayList rather than List, so their setters accept only
         * ArrayList instances. Their getters return the stored list, not a copy.
         */
        private ArrayList<BannersBean> Banners;
        private ArrayList<BandCakeModulesBean> BandCakeModules;
        private ArrayList<ShaiDanBean> ShaiDan;
        private ArrayList<ThemeCategoryBean> ThemeCategory;
        private GongGaoBean GongGao;

        public GongGaoBean getGongGao() {
            return GongGao;
        }

        public void setGongGao(GongGaoBean gongGao) {
            GongGao = gongGao;
        }

        public Scene1Bean getScene1() {
            return Scene1;
        }

        public void setScene1(Scene1Bean scene1) {
            Scene1 = scene1;
        }

        public CityBean getCity() {
            return City;
        }

        public void setCity(CityBean City) {
            this.City = City;
        }

        public int getCartNum() {
            return CartNum;
        }

        public void setCartNum(int CartNum) {
            this.CartNum = CartNum;
        }

        public String getBackgroundColor() {
            return BackgroundColor;
        }

        public void setBackgroundColor(String BackgroundColor) {
            this.BackgroundColor = BackgroundColor;
        }

        public FlowerModuleBean getFlowerModule() {
            return FlowerModule;
        }

        public void setFlowerModule(FlowerModuleBean FlowerModule) {
            this.FlowerModule = FlowerModule;
        }

        /**
         * Returns HomeBean's type, so a caller needs HomeBean on its side to use this section.
         */
        public HomeBean.DatasBean.BandCakeModuleBean getBandCakeModule() {
            return BandCakeModule;
        }

        public void setBandCakeModule(HomeBean.DatasBean.BandCakeModuleBean BandCakeModule) {
            this.BandCakeModule = BandCakeModule;
        }

        public BandCakeModulesBean getGiftModule() {
            return GiftModule;
        }

        public void setGiftModule(BandCakeModulesBean GiftModule) {
            this.GiftModule = GiftModule;
        }

        public String getHuaAboutUsUrl() {
            return HuaAboutUsUrl;
        }

        public void setHuaAboutUsUrl(String HuaAboutUsUrl) {
            this.HuaAboutUsUrl = HuaAboutUsUrl;
        }


        public String getAboutUs() {
            return AboutUs;
        }

        public void setAboutUs(String AboutUs) {
            this.AboutUs = AboutUs;
        }

        public String getKeFuNavigateTo() {
            return KeFuNavigateTo;
        }

        public void setKeFuNavigateTo(String KeFuNavigateTo) {
            this.KeFuNavigateTo = KeFuNavigateTo;
        }


        /**
         * Primitive int; an absent value reads 0.
         */
        public int getHuaBrandYear() {
            return HuaBrandYear;
        }

        public void setHuaBrandYear(int HuaBrandYear) {
            this.HuaBrandYear = HuaBrandYear;
        }

        /**
         * The list returned is the one passed to setBanners, so adding or removing entries through
         * it changes this bean.
         */
        public ArrayList<BannersBean> getBanners() {
            return Banners;
        }

        public void setBanners(ArrayList<BannersBean> Banners) {
            this.Banners = Banners;
        }

        public ArrayList<ThemeCategoryBean> getThemeCategory() {
            return ThemeCategory;
        }

        public void setThemeCategory(ArrayList<ThemeCategoryBean> themeCategory) {
            ThemeCategory = themeCategory;
        }

        public ArrayList<BandCakeModulesBean> getBandCakeModules() {
            return BandCakeModules;
        }

        public void setBandCakeModules(ArrayList<BandCakeModulesBean> bandCakeModules) {
            BandCakeModules = bandCakeModules;
        }

        public ArrayList<ShaiDanBean> getShaiDan() {
            return ShaiDan;
        }

        public void setShaiDan(ArrayList<ShaiDanBean> shaiDan) {
            ShaiDan = shaiDan;
        }


        public static class Scene1Bean {

            @JSONField(name = "Cates")
            private ArrayList<CatesBean> cates;
            @JSONField(name = "Tit")
            private TitBean tit;

            public TitBean getTit() {
                return tit;
            }

            public void setTit(TitBean tit) {
                this.tit = tit;
            }

            /**
             * Null when the Cates key is absent; an empty array gives an empty list instead.
             */
            public ArrayList<CatesBean> getCates() {
                return cates;
            }

            public void setCates(ArrayList<CatesBean> cates) {
                this.cates = cates;
            }

            /**
             * One category of the section, with a name, ItemType, TypeCode, an int sort and its
             * item entries. The entries are declared as List, unlike the ArrayList fields of
             * DatasBean, so any List implementation can be set.
             */
            public static class CatesBean {

                @JSONField(name = "Name")
                private String name;
                @JSONField(name = "ItemType")
                private String itemType;

                @JSONField(name = "TypeCode")
                private String typeCode;
                /**
                 * Primitive int: a missing Sort reads 0 and ties with any entry that really has 0
                 * when callers order by it.
                 */
                @JSONField(name = "Sort")
                private int sort;
                @JSONField(name = "Its")
                private List<ItsBean> its;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
                public String getItemType() {
                    return itemType;
                }

                public void setItemType(String itemType) {
                    this.itemType = itemType;
                }


                public String getTypeCode() {
                    return typeCode;
                }

                public void setTypeCode(String typeCode) {
                    this.typeCode = typeCode;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public List<ItsBean> getIts() {
                    return its;
                }

                public void setIts(List<ItsBean> its) {
                    this.its = its;
                }

                public static class ItsBean {
                    @JSONField(name = "PicUrl")
                    private String picUrl;
                    @JSONField(name = "Code")
                    private String code;
                    @JSONField(name = "Name")
                    private String name;
                    /**
                     * Whole-number int, as in ItemDetailsBean, whereas HuaItem keeps its price as
                     * a String.
                     */
                    @JSONField(name = "Price")
                    private int price;
                    @JSONField(name = "SaleLabel")
                    private String saleLabel;
                    @JSONField(name = "Sort")
                    private int sort;

                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getPicUrl() {
                        return picUrl;
                    }

                    public void setPicUrl(String picUrl) {
                        this.picUrl = picUrl;
                    }

                    public int getPrice() {
                        return price;
                    }

                    public void setPrice(int price) {
                        this.price = price;
                    }

                    public String getSaleLabel() {
                        return saleLabel;
                    }

                    public void setSaleLabel(String saleLabel) {
                        this.saleLabel = saleLabel;
                    }

                    public int getSort() {
                        return sort;
                    }

                    public void setSort(int sort) {
                        this.sort = sort;
                    }
                }
            }

            /**
             * Heading block with two title strings, a More label and the MoreUrl string.
             */
            public static class TitBean {

                @JSONField(name = "Tit1")
                private String tit1;
                @JSONField(name = "Tit2")
                private String tit2;
                @JSONField(name = "More")
                private String more;
                @JSONField(name = "MoreUrl")
                private String moreUrl;

                public String getTit1() {
                    return tit1;
                }

                public void setTit1(String tit1) {
                    this.tit1 = tit1;
                }

                public String getTit2() {
                    return tit2;
                }

                public void setTit2(String tit2) {
                    this.tit2 = tit2;
                }

                public String getMore() {
                    return more;
                }

                public void setMore(String more) {
                    this.more = more;
                }

                public String getMoreUrl() {
                    return moreUrl;
                }

                public void setMoreUrl(String moreUrl) {
                    this.moreUrl = moreUrl;
                }
            }
        }

        public static class GongGaoBean {

            private String Tit1;
            private String Tit2;
            private String ImgUrl;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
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

        /**
         * One element of DatasBean's ShaiDan list: a numeric Id plus Content, Avator, NickName,
         * EvaluationPic and City, all held as strings.
         */
        public static class ShaiDanBean {

            /**
             * Primitive int, so an entry without Id reads 0.
             */
            private int Id;
            private String Content;
            private String Avator;
            private String NickName;
            private String EvaluationPic;
            private String City;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getAvator() {
                return Avator;
            }

            public void setAvator(String Avator) {
                this.Avator = Avator;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getEvaluationPic() {
                return EvaluationPic;
            }

            public void setEvaluationPic(String EvaluationPic) {
                this.EvaluationPic = EvaluationPic;
            }

            /**
             * City here is a plain String, not the CityBean used by DatasBean.
             */
            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }
        }

        /**
         * Module with Title, EnglishTitle, MoreTips, NavigateTo, TypeCode, ItemType and an
         * ItemDetails list. It is both the element type of BandCakeModules and the type of
         * GiftModule, so a change here affects both sections.
         */
        public static class BandCakeModulesBean {

            private String Title;
            private String EnglishTitle;
            private String MoreTips;
            private String NavigateTo;
            private String TypeCode;
            private String ItemType;
            private ArrayList<ItemDetailsBean> ItemDetails;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getEnglishTitle() {
                return EnglishTitle;
            }

            public void setEnglishTitle(String EnglishTitle) {
                this.EnglishTitle = EnglishTitle;
            }

            public String getMoreTips() {
                return MoreTips;
            }

            public void setMoreTips(String MoreTips) {
                this.MoreTips = MoreTips;
            }

            public String getNavigateTo() {
                return NavigateTo;
            }

            public void setNavigateTo(String NavigateTo) {
                this.NavigateTo = NavigateTo;
            }

            public String getTypeCode() {
                return TypeCode;
            }

            public void setTypeCode(String typeCode) {
                TypeCode = typeCode;
            }

            public String getItemType() {
                return ItemType;
            }

            public void setItemType(String itemType) {
                ItemType = itemType;
            }

            /**
             * Returns the stored list itself; null when ItemDetails was never set.
             */
            public ArrayList<ItemDetailsBean> getItemDetails() {
                return ItemDetails;
            }

            public void setItemDetails(ArrayList<ItemDetailsBean> ItemDetails) {
                this.ItemDetails = ItemDetails;
            }

            /**
             * Product entry in a module: hot, new and today-arrive flags, code, picture, name,
             * HuaYiShiDianPin, int price, sale count as text, RecommandLabels, and a list of
             * HomeBean evaluation entries.
             */
            public static class ItemDetailsBean {

                /**
                 * Booleans read false when absent. Their getters are named isIsHotItem and so on,
                 * keeping the field's Is prefix in the property name.
                 */
                private boolean IsHotItem;
                private boolean IsNewItem;
                private boolean IsTodayArrive;
                private String ItemCode;
                private String ItemPic;
                private String Name;
                private String HuaYiShiDianPin;
                private int Price;
                /**
                 * A String, so it is kept exactly as received and must be parsed before any
                 * arithmetic.
                 */
                private String SaleCount;

                public String getItemCode() {
                    return ItemCode;
                }

                public void setItemCode(String ItemCode) {
                    this.ItemCode = ItemCode;
                }

                public String getItemPic() {
                    return ItemPic;
                }

                public void setItemPic(String ItemPic) {
                    this.ItemPic = ItemPic;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getHuaYiShiDianPin() {
                    return HuaYiShiDianPin;
                }

                public void setHuaYiShiDianPin(String huaYiShiDianPin) {
                    HuaYiShiDianPin = huaYiShiDianPin;
                }

                /**
                 * These accessors appear before the fields they use. Java resolves fields anywhere
                 * in the class body, so this order has no effect.
                 */
                public String getRecommandLabels() {
                    return RecommandLabels;
                }

                public ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean> getEvaluations() {
                    return Evaluations;
                }

                public void setEvaluations(ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean> evaluations) {
                    Evaluations = evaluations;
                }

                public void setRecommandLabels(String recommandLabels) {
                    RecommandLabels = recommandLabels;
                }

                private String RecommandLabels;
                /**
                 * Element type is HomeBean's evaluation bean, which ties this entry to that class.
                 */
                private ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean> Evaluations;


                public boolean isIsHotItem() {
                    return IsHotItem;
                }

                public void setIsHotItem(boolean IsHotItem) {
                    this.IsHotItem = IsHotItem;
                }

                public boolean isIsNewItem() {
                    return IsNewItem;
                }

                public void setIsNewItem(boolean IsNewItem) {
                    this.IsNewItem = IsNewItem;
                }

                /**
                 * Whole-number price; a missing value reads 0.
                 */
                public int getPrice() {
                    return Price;
                }

                public void setPrice(int Price) {
                    this.Price = Price;
                }

                public boolean isIsTodayArrive() {
                    return IsTodayArrive;
                }

                public void setIsTodayArrive(boolean IsTodayArrive) {
                    this.IsTodayArrive = IsTodayArrive;
                }

                public String getSaleCount() {
                    return SaleCount;
                }

                public void setSaleCount(String SaleCount) {
                    this.SaleCount = SaleCount;
                }
            }
        }

        /**
         * Theme tile with Description, H5Url, ImageUrl, LabelName and TypeCode, all strings that
         * stay null when absent.
         */
        public static class ThemeCategoryBean {

            private String Description;
            private String H5Url;
            private String ImageUrl;
            private String LabelName;
            private String TypeCode;

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public String getLabelName() {
                return LabelName;
            }

            public void setLabelName(String LabelName) {
                this.LabelName = LabelName;
            }

            public String getTypeCode() {
                return TypeCode;
            }

            public void setTypeCode(String TypeCode) {
                this.TypeCode = TypeCode;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getH5Url() {
                return H5Url;
            }

            public void setH5Url(String H5Url) {
                this.H5Url = H5Url;
            }
        }

        /**
         * Banner entry with an ImageUrl, a NavigateTo target and an ItemCode, all strings.
         */
        public static class BannersBean {

            private String ImageUrl;
            private String NavigateTo;
            private String ItemCode;

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public String getNavigateTo() {
                return NavigateTo;
            }

            public void setNavigateTo(String NavigateTo) {
                this.NavigateTo = NavigateTo;
            }

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String itemCode) {
                ItemCode = itemCode;
            }
        }

        // Keeps its own copies of the base fields and overrides the base accessors to use them.
        public static class FlowerModuleBean extends HomeBean.HomeListBaseBean {
            /**
             * Because the accessors below override the base ones, code holding this object as a
             * HomeListBaseBean still reaches these fields through dynamic dispatch.
             */
            private String Title;
            private String EnglishTitle;
            private String MoreTips;
            private String NavigateTo;
            private String TypeCode;
            private String ItemType;
            private ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean> ItemDetails;

            @Override
            public String getTitle() {
                return Title;
            }

            @Override
            public void setTitle(String Title) {
                this.Title = Title;
            }

            @Override
            public String getEnglishTitle() {
                return EnglishTitle;
            }

            @Override
            public void setEnglishTitle(String EnglishTitle) {
                this.EnglishTitle = EnglishTitle;
            }

            @Override
            public String getMoreTips() {
                return MoreTips;
            }

            @Override
            public void setMoreTips(String MoreTips) {
                this.MoreTips = MoreTips;
            }

            @Override
            public String getNavigateTo() {
                return NavigateTo;
            }

            @Override
            public void setNavigateTo(String NavigateTo) {
                this.NavigateTo = NavigateTo;
            }

            public String getTypeCode() {
                return TypeCode;
            }

            public void setTypeCode(String typeCode) {
                TypeCode = typeCode;
            }

            public String getItemType() {
                return ItemType;
            }

            public void setItemType(String itemType) {
                ItemType = itemType;
            }

            /**
             * The return type names HomeBean's ItemDetailsBean, not the ItemDetailsBean nested in
             * BandCakeModulesBean here, so item lists from the two module kinds are not
             * interchangeable.
             */
            @Override
            public ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean> getItemDetails() {
                return ItemDetails;
            }

            @Override
            public void setItemDetails(ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean> ItemDetails) {
                this.ItemDetails = ItemDetails;
            }
        }


        /**
         * City section: CityName, AreaCode and ProvCityArea as a list of strings.
         */
        public static class CityBean {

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

            /**
             * Returns the stored list itself; it is null if never set.
             */
            public List<String> getProvCityArea() {
                return ProvCityArea;
            }

            public void setProvCityArea(List<String> ProvCityArea) {
                this.ProvCityArea = ProvCityArea;
            }
        }
    }
}
