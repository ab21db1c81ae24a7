/*
 * Holds one order's full detail: a status envelope (Status, ErrMsg, DataStatus) around DatasBean.
 * DatasBean gathers the order's state and times, the consignee's name, phone and address split
 * into state, city, area and street, the card words and remark, a service link, six int amounts,
 * an FpInfoDTOBean with the invoice data, and a List of goods lines. Each field is set and read
 * only through its own getter and setter, with no checks, derivations or cross-field rules, so the
 * amounts are neither summed nor reconciled here.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

/**
 * Reply of an order's detail (OrderInfoYX/OrderDetailV2): state, consignee, delivery time, card
 * text, remarks, amounts, invoice and goods.
 */
public class OrderDetailBean {

    private String Status;
    private String ErrMsg;
    /**
     * DataStatus is numeric and Status is text; they are independent fields, and nothing here ties
     * one to the other.
     */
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

    /**
     * Returns the stored DatasBean; null when never set, so each detail read should check it
     * first.
     */
    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public static class DatasBean {

        /**
         * The times (RegTime, PayTime, SendTimezone) are held as text, so any date arithmetic
         * needs them parsed in the reply's own format first.
         */
        private String OrderId;
        private String OrderState;
        private String ActionStatusText;
        private String RegTime;
        private String PayTime;
        /**
         * Pays is text, and nothing here relates it to the int amount fields below.
         */
        private String Pays;
        private String SendTimezone;
        private String ToName;
        /**
         * The address is held in four parts, ToState, ToCity, ToArea and ToAddress, and no field
         * holds them joined, so a full-address display has to concatenate them.
         */
        private String ToMobile;
        private String ToState;
        private String ToCity;
        private String ToArea;
        private String ToAddress;
        /**
         * Words and Remark are free text held as given: null when unset and possibly empty.
         */
        private String Words;
        private String Remark;
        /**
         * KefuLinkUrl is kept as plain text, and nothing here checks its form.
         */
        private String KefuLinkUrl;
        /**
         * All six amounts are ints that default to 0, so an unset value and a real zero look
         * alike; they cannot hold fractions, and nothing here checks that OrderAmount matches the
         * others.
         */
        private int OrderAmount;
        private int FixTimeAmount;
        private int LiQuanAmount;
        private int QykAmount;
        private int JifenPayRmb;
        private int YuEPayRmb;
        /**
         * Null when never set, so reading any invoice field needs a null check first.
         */
        private FpInfoDTOBean FpInfoDTO;
        /**
         * The field is named List, so inside DatasBean a bare List in an expression means this
         * field, while in type positions such as this declaration it still means java.util.List.
         */
        private List<ListBean> List;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getOrderState() {
            return OrderState;
        }

        public void setOrderState(String OrderState) {
            this.OrderState = OrderState;
        }

        public String getActionStatusText() {
            return ActionStatusText;
        }

        public void setActionStatusText(String ActionStatusText) {
            this.ActionStatusText = ActionStatusText;
        }

        public String getRegTime() {
            return RegTime;
        }

        public void setRegTime(String RegTime) {
            this.RegTime = RegTime;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public String getPays() {
            return Pays;
        }

        public void setPays(String Pays) {
            this.Pays = Pays;
        }

        public String getSendTimezone() {
            return SendTimezone;
        }

        public void setSendTimezone(String SendTimezone) {
            this.SendTimezone = SendTimezone;
        }

        public String getToName() {
            return ToName;
        }

        public void setToName(String ToName) {
            this.ToName = ToName;
        }

        public String getToMobile() {
            return ToMobile;
        }

        public void setToMobile(String ToMobile) {
            this.ToMobile = ToMobile;
        }

        public String getToState() {
            return ToState;
        }

        public void setToState(String ToState) {
            this.ToState = ToState;
        }

        public String getToCity() {
            return ToCity;
        }

        public void setToCity(String ToCity) {
            this.ToCity = ToCity;
        }

        public String getToArea() {
            return ToArea;
        }

        public void setToArea(String ToArea) {
            this.ToArea = ToArea;
        }

        public String getToAddress() {
            return ToAddress;
        }

        public void setToAddress(String ToAddress) {
            this.ToAddress = ToAddress;
        }

        public String getWords() {
            return Words;
        }

        public void setWords(String Words) {
            this.Words = Words;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getKefuLinkUrl() {
            return KefuLinkUrl;
        }

        public void setKefuLinkUrl(String KefuLinkUrl) {
            this.KefuLinkUrl = KefuLinkUrl;
        }

        public int getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(int OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public int getFixTimeAmount() {
            return FixTimeAmount;
        }

        public void setFixTimeAmount(int FixTimeAmount) {
            this.FixTimeAmount = FixTimeAmount;
        }

        public int getLiQuanAmount() {
            return LiQuanAmount;
        }

        public void setLiQuanAmount(int LiQuanAmount) {
            this.LiQuanAmount = LiQuanAmount;
        }

        public int getQykAmount() {
            return QykAmount;
        }

        public void setQykAmount(int QykAmount) {
            this.QykAmount = QykAmount;
        }

        public int getJifenPayRmb() {
            return JifenPayRmb;
        }

        public void setJifenPayRmb(int JifenPayRmb) {
            this.JifenPayRmb = JifenPayRmb;
        }

        public int getYuEPayRmb() {
            return YuEPayRmb;
        }

        public void setYuEPayRmb(int YuEPayRmb) {
            this.YuEPayRmb = YuEPayRmb;
        }

        public FpInfoDTOBean getFpInfoDTO() {
            return FpInfoDTO;
        }

        public void setFpInfoDTO(FpInfoDTOBean FpInfoDTO) {
            this.FpInfoDTO = FpInfoDTO;
        }

        /**
         * Returns the stored list itself, not a copy; null when never set.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Invoice data, all text: Type, BillHead, TaxNumber, Tel and FpEmail are kept as given,
         * with no format check on the number, phone or mail address.
         */
        public static class FpInfoDTOBean {

            private String Type;
            private String BillHead;
            private String TaxNumber;
            private String Tel;
            private String FpEmail;

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getBillHead() {
                return BillHead;
            }

            public void setBillHead(String BillHead) {
                this.BillHead = BillHead;
            }

            public String getTaxNumber() {
                return TaxNumber;
            }

            public void setTaxNumber(String TaxNumber) {
                this.TaxNumber = TaxNumber;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getFpEmail() {
                return FpEmail;
            }

            public void setFpEmail(String FpEmail) {
                this.FpEmail = FpEmail;
            }
        }

        /**
         * One goods line of the detail; unlike the order-list line, it also has a class name, card
         * content, Price and Quantity.
         */
        public static class ListBean {

            private String ItemCode;
            private String ClassName;
            private String ProductName;
            private String ItemImageUrl;
            /**
             * Card text is held per goods line rather than once per order, so two lines can carry
             * different texts.
             */
            private String ChocolateCardContent;
            /**
             * Price and Quantity are separate ints that default to 0, and no line total is stored;
             * a product such as Price * Quantity is computed in int, so it wraps past
             * 2,147,483,647.
             */
            private int Price;
            private int Quantity;

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String ItemCode) {
                this.ItemCode = ItemCode;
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

            public String getItemImageUrl() {
                return ItemImageUrl;
            }

            public void setItemImageUrl(String ItemImageUrl) {
                this.ItemImageUrl = ItemImageUrl;
            }

            public String getChocolateCardContent() {
                return ChocolateCardContent;
            }

            public void setChocolateCardContent(String ChocolateCardContent) {
                this.ChocolateCardContent = ChocolateCardContent;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }
        }
    }
}
