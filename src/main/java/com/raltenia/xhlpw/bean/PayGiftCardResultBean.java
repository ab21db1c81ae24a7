/*
 * Holds the gift-card check reply: the common Status, ErrMsg and DataStatus at the top, and in
 * Datas a message plus the remaining amount. Fields are filled only through setters and read back
 * unchanged.
 */
package com.raltenia.xhlpw.bean;

/**
 * Reply of checking a gift card against an order (OrderInfoYX/ValidateLiPinKa): a message and the
 * amount still to pay (RepayMoney).
 */
public class PayGiftCardResultBean {

    private String Status;
    private String ErrMsg;
    /**
     * An int, so an unset value reads as 0 rather than null.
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

        private String Message;
        /**
         * Held as an int, so it carries no fractional part; it reads 0 when never set.
         */
        private int RepayMoney;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public int getRepayMoney() {
            return RepayMoney;
        }

        public void setRepayMoney(int RepayMoney) {
            this.RepayMoney = RepayMoney;
        }
    }
}
