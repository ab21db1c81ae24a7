/*
 * Holds a response with status, error text, data status and session id, whose DatasBean carries a
 * message and a list of CannotBuyBean items. Each item describes one product by code, image URL,
 * name, class name and three integer values. Values pass through plain accessors with no
 * validation, and setters store the given reference as is.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

public class BuyAgainBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    /**
     * Null until setDatas is called, so reading getDatas().getCannotBuy() needs a null check at
     * both levels.
     */
    private DatasBean Datas;
    private String HuaSessionId;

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

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    public static class DatasBean {

        private String Message;
        /**
         * Null until setCannotBuy runs; the list given to the setter is stored and returned as the
         * same reference, so edits through either side show in both.
         */
        private List<CannotBuyBean> CannotBuy;

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public List<CannotBuyBean> getCannotBuy() {
            return CannotBuy;
        }

        public void setCannotBuy(List<CannotBuyBean> CannotBuy) {
            this.CannotBuy = CannotBuy;
        }

        /**
         * One entry of the CannotBuy list; each field is independent and has a matching getter and
         * setter.
         */
        public static class CannotBuyBean {

            private String ItemCode;
            private String ItemImageUrl;
            private String ProductName;
            /**
             * MaxJifen, Quantity and Price are ints, so they default to 0 when never set and a
             * zero cannot be told apart from an absent value.
             */
            private int MaxJifen;
            private int Quantity;
            private int Price;
            private String ClassName;

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String ItemCode) {
                this.ItemCode = ItemCode;
            }

            public String getItemImageUrl() {
                return ItemImageUrl;
            }

            public void setItemImageUrl(String ItemImageUrl) {
                this.ItemImageUrl = ItemImageUrl;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public int getMaxJifen() {
                return MaxJifen;
            }

            public void setMaxJifen(int MaxJifen) {
                this.MaxJifen = MaxJifen;
            }
        }
    }
}
