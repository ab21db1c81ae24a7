/*
 * Holds one category-list page in nested holders: the top level keeps Status, ErrMsg and
 * DataStatus; Datas keeps two flags, the filter groups and the goods. Each filter group pairs a
 * Type string with its list of choices, and each choice carries its text, TypeCode and a selected
 * flag; each good carries codes, texts, an int price and a cart flag. Nothing is computed; readers
 * walk Datas, then either list, checking each for null.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

/**
 * Reply of one page of the category list (ItemYX/IndexV1): the filter groups with their choices,
 * the goods, whether it is the last page, and IsAllCityCake.
 */
public class XGListBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    private DatasBean Datas;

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

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public static class DatasBean {

        /**
         * Defaults to false, so a page that never sets it reads as not the last.
         */
        private boolean IsEnd;
        /**
         * Defaults to false when never set.
         */
        private boolean IsAllCityCake;
        /**
         * Null rather than empty when never set; the same holds for ItemList.
         */
        private List<ClassificationsBean> Classifications;
        private List<ItemListBean> ItemList;

        public boolean isIsEnd() {
            return IsEnd;
        }

        public void setIsEnd(boolean IsEnd) {
            this.IsEnd = IsEnd;
        }

        public boolean isIsAllCityCake() {
            return IsAllCityCake;
        }

        public void setIsAllCityCake(boolean IsAllCityCake) {
            this.IsAllCityCake = IsAllCityCake;
        }

        public List<ClassificationsBean> getClassifications() {
            return Classifications;
        }

        public void setClassifications(List<ClassificationsBean> Classifications) {
            this.Classifications = Classifications;
        }

        public List<ItemListBean> getItemList() {
            return ItemList;
        }

        public void setItemList(List<ItemListBean> ItemList) {
            this.ItemList = ItemList;
        }

        public static class ClassificationsBean {

            /**
             * A free String; no values are enforced here.
             */
            private String Type;
            /**
             * Named Map but holds a List of MapBean; it has no relation to java.util.Map, which is
             * not imported here.
             */
            private List<MapBean> Map;

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public List<MapBean> getMap() {
                return Map;
            }

            public void setMap(List<MapBean> Map) {
                this.Map = Map;
            }

            public static class MapBean {

                private String Text;
                /**
                 * A String code kept as received; nothing here checks it against the group's Type.
                 */
                private String TypeCode;
                /**
                 * Nothing here keeps selection to one choice per group, so several or none may be
                 * true.
                 */
                private boolean Selected;

                public String getText() {
                    return Text;
                }

                public void setText(String Text) {
                    this.Text = Text;
                }

                public String getTypeCode() {
                    return TypeCode;
                }

                public void setTypeCode(String TypeCode) {
                    this.TypeCode = TypeCode;
                }

                public boolean isSelected() {
                    return Selected;
                }

                public void setSelected(boolean Selected) {
                    this.Selected = Selected;
                }
            }
        }

        public static class ItemListBean {

            private String ItemCode;
            private String Name;
            private String ItemPic;
            private String Stuff;
            private String SellingPoint;
            /**
             * An int, so it holds no fractional part and reads 0 when never set, which looks the
             * same as a zero price.
             */
            private int Price;
            /**
             * Text, not a number, so it holds any wording as received and needs parsing before
             * comparison.
             */
            private String SaleCount;
            /**
             * Defaults to false when never set.
             */
            private boolean IsCartList;

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String ItemCode) {
                this.ItemCode = ItemCode;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getItemPic() {
                return ItemPic;
            }

            public void setItemPic(String ItemPic) {
                this.ItemPic = ItemPic;
            }

            public String getStuff() {
                return Stuff;
            }

            public void setStuff(String Stuff) {
                this.Stuff = Stuff;
            }

            public String getSellingPoint() {
                return SellingPoint;
            }

            public void setSellingPoint(String SellingPoint) {
                this.SellingPoint = SellingPoint;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public String getSaleCount() {
                return SaleCount;
            }

            public void setSaleCount(String SaleCount) {
                this.SaleCount = SaleCount;
            }

            public boolean isIsCartList() {
                return IsCartList;
            }

            public void setIsCartList(boolean IsCartList) {
                this.IsCartList = IsCartList;
            }
        }
    }
}
