/*
 * Wraps a DatasBean of two values in the usual Status, ErrMsg and DataStatus envelope; callers
 * reach the discount and the link through getDatas, which returns null when never set.
 */
package com.raltenia.xhlpw.bean;

/**
 * Reply of leaving order write unpaid (TradedYX/OrderInfoBack): the discount offered to stay, and
 * the newcomer page to open.
 */
public class OrderWriteFinishBean {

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
         * An int, so it is 0 both when unset and when no discount is offered, and the two cases
         * cannot be told apart here.
         */
        private int DiscountPrice;
        /**
         * Link text kept as given, null when unset; nothing here checks its form.
         */
        private String NewComerH5Url;

        public int getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(int DiscountPrice) {
            this.DiscountPrice = DiscountPrice;
        }

        public String getNewComerH5Url() {
            return NewComerH5Url;
        }

        public void setNewComerH5Url(String NewComerH5Url) {
            this.NewComerH5Url = NewComerH5Url;
        }
    }
}
