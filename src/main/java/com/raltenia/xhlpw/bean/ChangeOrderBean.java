/*
 * Plain holder of the reply, nested as envelope, Datas, then one consignee and a list of plaque
 * entries. It has no logic, and unset fields keep Java defaults, so objects, lists and strings
 * stay null and numbers 0 until set. The Status, ErrMsg and DataStatus envelope is the same one
 * the other reply beans carry.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

/**
 * Reply of the change-order screen (OrderInfoYX/UpdateOrderV1): the unpaid order's card message and
 * its length limit, consignee, chocolate plaques and remarks.
 */
public class ChangeOrderBean {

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
         * The length limit for CardMsg. Nothing in this class checks CardMsg against it, so any
         * cap on input has to come from the code that edits the text.
         */
        private int CardMsgCount;
        private String CardMsg;
        private ConsigneeBean Consignee;
        /**
         * One entry per item that takes a plaque, matched to its product by ItemCode; the list
         * stays null until set.
         */
        private List<OrderChocolateBean> OrderChocolate;
        /**
         * Free-text order remark, null until set.
         */
        private String Remark;
        /**
         * Read through isIsShowClassicMessage, the doubled prefix following the field name.
         */
        private boolean IsShowClassicMessage;

        public int getCardMsgCount() {
            return CardMsgCount;
        }

        public void setCardMsgCount(int CardMsgCount) {
            this.CardMsgCount = CardMsgCount;
        }

        public String getCardMsg() {
            return CardMsg;
        }

        public void setCardMsg(String CardMsg) {
            this.CardMsg = CardMsg;
        }

        public ConsigneeBean getConsignee() {
            return Consignee;
        }

        public void setConsignee(ConsigneeBean Consignee) {
            this.Consignee = Consignee;
        }

        public List<OrderChocolateBean> getOrderChocolate() {
            return OrderChocolate;
        }

        public void setOrderChocolate(List<OrderChocolateBean> OrderChocolate) {
            this.OrderChocolate = OrderChocolate;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public boolean isIsShowClassicMessage() {
            return IsShowClassicMessage;
        }

        public void setIsShowClassicMessage(boolean IsShowClassicMessage) {
            this.IsShowClassicMessage = IsShowClassicMessage;
        }

        /**
         * A single object, not a list: the order has one consignee. The address is split across
         * ToState, ToCity, ToArea and ToAddress, and joining them is left to the reader.
         */
        public static class ConsigneeBean {

            /**
             * The address id is a String, so comparing ids needs equals, not ==.
             */
            private String AddressID;
            private String ToName;
            /**
             * Kept as text, which preserves any leading zero or symbol in the number.
             */
            private String ToMobile;
            private String ToState;
            private String ToCity;
            private String ToArea;
            private String ToAddress;

            public String getAddressID() {
                return AddressID;
            }

            public void setAddressID(String AddressID) {
                this.AddressID = AddressID;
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
        }

        public static class OrderChocolateBean {

            private String ItemCode;
            private String ItemName;
            /**
             * Text for this item's plaque, kept per item so two items can carry different texts.
             */
            private String ChocolateBrandContent;

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String ItemCode) {
                this.ItemCode = ItemCode;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public String getChocolateBrandContent() {
                return ChocolateBrandContent;
            }

            public void setChocolateBrandContent(String ChocolateBrandContent) {
                this.ChocolateBrandContent = ChocolateBrandContent;
            }
        }
    }
}
