/*
 * Groups home-screen data types as static nested classes, so they are named through HomeBean, e.g.
 * HomeBean.HomeListBaseBean.ItemDetailsBean. HomeListBaseBean fixes the accessor contract for a
 * titled list section (title, English title, more-tips text, navigation target, item list) and
 * leaves the storage to subclasses. ItemDetailsBean and its EvaluationBean are concrete holders
 * reached through that contract. No class here holds shared or static state; each item and
 * evaluation value lives in its own instance and is read and written only through plain getters
 * and setters.
 */
package com.raltenia.xhlpw.bean;

import java.util.ArrayList;

/**
 * Nested home-module types that HomeBeanV1 and the home adapters share.
 */
public class HomeBean {

    public static class DatasBean {

        /**
         * Has no fields, so an instance stores nothing.
         */
        public static class BandCakeModuleBean {
        }
    }

    /**
     * Being abstract, this cannot be built directly: a concrete subclass must declare the fields
     * and implement all ten accessors, and code holding a HomeListBaseBean can read any section
     * the same way whatever subclass backs it.
     */
    public abstract static class HomeListBaseBean {

        public abstract String getTitle();

        public abstract void setTitle(String Title);

        public abstract String getEnglishTitle();

        public abstract void setEnglishTitle(String EnglishTitle);

        public abstract String getMoreTips();

        public abstract void setMoreTips(String MoreTips);

        public abstract String getNavigateTo();

        public abstract void setNavigateTo(String NavigateTo);

        /**
         * The element type is the nested ItemDetailsBean, so every subclass's item list shares
         * that one item shape.
         */
        public abstract ArrayList<ItemDetailsBean> getItemDetails();

        public abstract void setItemDetails(ArrayList<ItemDetailsBean> ItemDetails);

        public static class ItemDetailsBean {

            private String ItemCode;
            private String ItemPic;
            private String Name;
            private String HuaYiShiDianPin;
            /**
             * Price is an int that defaults to 0 when never set, while SaleCount is text, so using
             * them together in arithmetic needs SaleCount parsed first.
             */
            private int Price;
            private String SaleCount;
            /**
             * IsNewItem and IsHotItem are text, unlike the boolean IsTodayArrive, so they are null
             * rather than false when unset and must be compared as strings.
             */
            private String IsNewItem;
            private String IsHotItem;
            private boolean IsTodayArrive;
            private ArrayList<String> TuiJianLabels;
            private ArrayList<EvaluationBean> Evaluations;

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

            public void setHuaYiShiDianPin(String HuaYiShiDianPin) {
                this.HuaYiShiDianPin = HuaYiShiDianPin;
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

            public String getIsNewItem() {
                return IsNewItem;
            }

            public void setIsNewItem(String IsNewItem) {
                this.IsNewItem = IsNewItem;
            }

            public String getIsHotItem() {
                return IsHotItem;
            }

            public void setIsHotItem(String IsHotItem) {
                this.IsHotItem = IsHotItem;
            }

            public boolean isIsTodayArrive() {
                return IsTodayArrive;
            }

            public void setIsTodayArrive(boolean IsTodayArrive) {
                this.IsTodayArrive = IsTodayArrive;
            }

            /**
             * Returns the stored list itself, so changes the caller makes show up in this bean;
             * null when never set.
             */
            public ArrayList<String> getTuiJianLabels() {
                return TuiJianLabels;
            }

            public void setTuiJianLabels(ArrayList<String> TuiJianLabels) {
                this.TuiJianLabels = TuiJianLabels;
            }

            public ArrayList<EvaluationBean> getEvaluations() {
                return Evaluations;
            }

            public void setEvaluations(ArrayList<EvaluationBean> Evaluations) {
                this.Evaluations = Evaluations;
            }

            public static class EvaluationBean {

                private String Avator;
                private String Content;

                public String getAvator() {
                    return Avator;
                }

                public void setAvator(String Avator) {
                    this.Avator = Avator;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String Content) {
                    this.Content = Content;
                }
            }
        }
    }
}
