/*
 * Holds one order-list page: a status envelope (Status, ErrMsg, DataStatus) around DatasBean,
 * which gives the last-page flag and the orders on that page. Each OrderListBean carries one
 * order's id, state, time, amount, item count, refund and action values, history flag, and a list
 * of ListBean goods lines with code, name and image. Reading goes top down, Datas, then OrderList,
 * then each order's List, and each of those references is null when never set.
 */
package com.raltenia.xhlpw.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of one page of the order list (OrderInfoYX/OrderListV2): whether it is the last page, and
 * each order with its state, amount, actions and goods.
 */
public class OrderBaseListBean {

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
         * A primitive boolean, so a page whose flag was never set reads as false, which means not
         * the last page.
         */
        private boolean IsEnd;
        private List<OrderListBean> OrderList;

        public boolean isIsEnd() {
            return IsEnd;
        }

        public void setIsEnd(boolean IsEnd) {
            this.IsEnd = IsEnd;
        }

        /**
         * Returns the stored list reference; null when never set, so callers check it before
         * iterating.
         */
        public List<OrderListBean> getOrderList() {
            return OrderList;
        }

        public void setOrderList(List<OrderListBean> OrderList) {
            this.OrderList = OrderList;
        }

        public static class OrderListBean {

            private String OrderId;
            private String OrderState;
            private String RegTime;
            /**
             * OrderAmount, ItemNum and MayRefundStatus are ints that default to 0, so an unset
             * amount and a real zero look the same.
             */
            private int OrderAmount;
            private int ItemNum;
            private int MayRefundStatus;
            /**
             * ActionStatus and ActionStatusText are stored independently; setting one does not
             * change the other.
             */
            private String ActionStatus;
            private String ActionStatusText;
            private boolean IsHistoryOrder;
            /**
             * This field is named List, so inside OrderListBean a bare List in an expression means
             * the field, while in type positions it still means java.util.List.
             */
            private ArrayList<ListBean> List;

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

            public String getRegTime() {
                return RegTime;
            }

            public void setRegTime(String RegTime) {
                this.RegTime = RegTime;
            }

            public int getOrderAmount() {
                return OrderAmount;
            }

            public void setOrderAmount(int OrderAmount) {
                this.OrderAmount = OrderAmount;
            }

            public int getItemNum() {
                return ItemNum;
            }

            public void setItemNum(int ItemNum) {
                this.ItemNum = ItemNum;
            }

            public int getMayRefundStatus() {
                return MayRefundStatus;
            }

            public void setMayRefundStatus(int MayRefundStatus) {
                this.MayRefundStatus = MayRefundStatus;
            }

            public String getActionStatus() {
                return ActionStatus;
            }

            public void setActionStatus(String ActionStatus) {
                this.ActionStatus = ActionStatus;
            }

            public String getActionStatusText() {
                return ActionStatusText;
            }

            public void setActionStatusText(String ActionStatusText) {
                this.ActionStatusText = ActionStatusText;
            }

            public boolean isIsHistoryOrder() {
                return IsHistoryOrder;
            }

            public void setIsHistoryOrder(boolean IsHistoryOrder) {
                this.IsHistoryOrder = IsHistoryOrder;
            }

            /**
             * Returns the ArrayList itself, so adding or removing goods through it changes this
             * order.
             */
            public ArrayList<ListBean> getList() {
                return List;
            }

            public void setList(ArrayList<ListBean> List) {
                this.List = List;
            }

            /**
             * One goods line of an order, reduced to code, name and image; it carries no price or
             * quantity.
             */
            public static class ListBean {

                private String ItemCode;
                private String ProductName;
                private String ItemImageUrl;

                public String getItemCode() {
                    return ItemCode;
                }

                public void setItemCode(String ItemCode) {
                    this.ItemCode = ItemCode;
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
            }
        }
    }
}
