/*
 * Plain holder with no logic: the envelope fields and Items share one level, and each item is a
 * flat record with no nesting. Unset strings and the list stay null, the ints 0.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

/**
 * Reply of an order's goods to review (OrderInfoYX/OrderProductReview). Items sits at the top
 * level, not under Datas; CommentState 0 marks an item not yet reviewed.
 */
public class EvaluatedGoodsListBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    /**
     * Read from the top level. Code that looks under a Datas object for it, as the other replies
     * need, finds nothing here, since this class has none.
     */
    private List<ItemsBean> Items;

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

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean {

        private String Gmrid;
        private String Cppp;
        private String Cpmc;
        /**
         * Held as an int, unlike the string fields beside it, so it holds whole numbers only.
         */
        private int Cpjg;
        private String ItemImageUrl;
        /**
         * An item whose reply omits CommentState keeps the int default 0, which reads the same as
         * not yet reviewed.
         */
        private int CommentState;

        public String getGmrid() {
            return Gmrid;
        }

        public void setGmrid(String Gmrid) {
            this.Gmrid = Gmrid;
        }

        public String getCppp() {
            return Cppp;
        }

        public void setCppp(String Cppp) {
            this.Cppp = Cppp;
        }

        public String getCpmc() {
            return Cpmc;
        }

        public void setCpmc(String Cpmc) {
            this.Cpmc = Cpmc;
        }

        public int getCpjg() {
            return Cpjg;
        }

        public void setCpjg(int Cpjg) {
            this.Cpjg = Cpjg;
        }

        public String getItemImageUrl() {
            return ItemImageUrl;
        }

        public void setItemImageUrl(String ItemImageUrl) {
            this.ItemImageUrl = ItemImageUrl;
        }

        public int getCommentState() {
            return CommentState;
        }

        public void setCommentState(int CommentState) {
            this.CommentState = CommentState;
        }
    }
}
