/*
 * Holds an order-write reply: a status envelope (Status, ErrMsg, DataStatus) around DatasBean.
 * DatasBean carries the cart lines as CartInfoBean, the consignee as ConsigneeBean, the delivery
 * date and time range, the card type, text, count and tips, the remark, five amount texts and
 * OrderId. Fields missing from a given reply stay at Java defaults: null for objects and text, 0
 * for ints. Nothing here validates or derives any field; each value is exactly what was last set.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

/**
 * Reply of order write (TradedYX/OrderInfoV2): the cart goods, consignee, delivery time, card,
 * remarks and amounts. Its submit (SubmitOrderV2) answers in the same shape with OrderId set.
 */
public class OrderWriteBean {

    private String Status;
    private String ErrMsg;
    /**
     * DataStatus is numeric while Status is text, and the two are stored independently.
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

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public static class DatasBean {

        private List<CartInfoBean> CartInfo;
        private ConsigneeBean Consignee;
        /**
         * DeliDate and TimeRange are kept as two independent texts, and nothing here checks that
         * the range fits the date.
         */
        private String DeliDate;
        private String TimeRange;
        private String CardType;
        private String CardMsg;
        /**
         * CardMsgCount is an int that is 0 when unset, and nothing here compares it with CardMsg's
         * length.
         */
        private int CardMsgCount;
        private String CardMsgTips;
        /**
         * Remark is free text kept as set, null when unset.
         */
        private String Remark;
        /**
         * All five amounts are text, unlike the int amounts of the order detail, so any sum or
         * comparison needs a parse first; for example, "12.50" fails Integer.parseInt and needs a
         * decimal parse.
         */
        private String ItemAmount;
        private String FixTimeAmount;
        private String ShipAmount;
        private String CouponAmount;
        private String OrderAmount;
        /**
         * Null on any reply that carries no OrderId.
         */
        private String OrderId;

        /**
         * Returns the stored list itself; null when never set.
         */
        public List<CartInfoBean> getCartInfo() {
            return CartInfo;
        }

        public void setCartInfo(List<CartInfoBean> CartInfo) {
            this.CartInfo = CartInfo;
        }

        /**
         * Null when never set, so reading consignee fields needs a check first.
         */
        public ConsigneeBean getConsignee() {
            return Consignee;
        }

        public void setConsignee(ConsigneeBean Consignee) {
            this.Consignee = Consignee;
        }

        public String getDeliDate() {
            return DeliDate;
        }

        public void setDeliDate(String DeliDate) {
            this.DeliDate = DeliDate;
        }

        public String getTimeRange() {
            return TimeRange;
        }

        public void setTimeRange(String TimeRange) {
            this.TimeRange = TimeRange;
        }

        public String getCardType() {
            return CardType;
        }

        public void setCardType(String CardType) {
            this.CardType = CardType;
        }

        public String getCardMsg() {
            return CardMsg;
        }

        public void setCardMsg(String CardMsg) {
            this.CardMsg = CardMsg;
        }

        public int getCardMsgCount() {
            return CardMsgCount;
        }

        public void setCardMsgCount(int CardMsgCount) {
            this.CardMsgCount = CardMsgCount;
        }

        public String getCardMsgTips() {
            return CardMsgTips;
        }

        public void setCardMsgTips(String CardMsgTips) {
            this.CardMsgTips = CardMsgTips;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getItemAmount() {
            return ItemAmount;
        }

        public void setItemAmount(String ItemAmount) {
            this.ItemAmount = ItemAmount;
        }

        public String getFixTimeAmount() {
            return FixTimeAmount;
        }

        public void setFixTimeAmount(String FixTimeAmount) {
            this.FixTimeAmount = FixTimeAmount;
        }

        public String getShipAmount() {
            return ShipAmount;
        }

        public void setShipAmount(String ShipAmount) {
            this.ShipAmount = ShipAmount;
        }

        public String getCouponAmount() {
            return CouponAmount;
        }

        public void setCouponAmount(String CouponAmount) {
            this.CouponAmount = CouponAmount;
        }

        public String getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(String OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        /**
         * The consignee's address comes in four parts, ToState, ToCity, ToArea and ToAddress, with
         * no joined form stored, and the phone text is kept unchecked.
         */
        public static class ConsigneeBean {
            private String ToName;
            private String ToMobile;
            private String ToState;
            private String ToCity;
            private String ToArea;
            private String ToAddress;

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

        /**
         * One cart line of the write form; its names differ from the order detail's goods line
         * (ItemName, ItemImage, ItemPrice, ItemQuantity), so values cannot be copied across by
         * matching names.
         */
        public static class CartInfoBean {

            private String ItemCode;
            private String ItemName;
            private String ItemImage;
            /**
             * ItemPrice and ItemQuantity are ints that default to 0, unlike the text amounts
             * above; a product such as 99 * 3 = 297 is exact in int, but it wraps past
             * 2,147,483,647.
             */
            private int ItemPrice;
            private int ItemQuantity;
            /**
             * MaxChocolateCardNum is an int limit held beside the ChocolateCardContent text, and
             * nothing here checks the content against it.
             */
            private int MaxChocolateCardNum;
            private String ChocolateCardContent;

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

            public String getItemImage() {
                return ItemImage;
            }

            public void setItemImage(String ItemImage) {
                this.ItemImage = ItemImage;
            }

            public int getItemPrice() {
                return ItemPrice;
            }

            public void setItemPrice(int ItemPrice) {
                this.ItemPrice = ItemPrice;
            }

            public int getItemQuantity() {
                return ItemQuantity;
            }

            public void setItemQuantity(int ItemQuantity) {
                this.ItemQuantity = ItemQuantity;
            }

            public int getMaxChocolateCardNum() {
                return MaxChocolateCardNum;
            }

            public void setMaxChocolateCardNum(int MaxChocolateCardNum) {
                this.MaxChocolateCardNum = MaxChocolateCardNum;
            }

            public String getChocolateCardContent() {
                return ChocolateCardContent;
            }

            public void setChocolateCardContent(String ChocolateCardContent) {
                this.ChocolateCardContent = ChocolateCardContent;
            }
        }
    }
}
