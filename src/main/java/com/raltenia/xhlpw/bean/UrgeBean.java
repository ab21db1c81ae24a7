/*
 * Holds the urge reply: Status, ErrMsg and a String DataStatus at the top, and Datas with a toast
 * text and its display time. Values are stored and returned unchanged.
 */
package com.raltenia.xhlpw.bean;

/**
 * Reply of urging a delivery (orderinfoYX/orderurgesubmit): a toast text and how many seconds to
 * show it. DataStatus is a String.
 */
public class UrgeBean {

    private String Status;
    private String ErrMsg;
    /**
     * A String, unlike the int DataStatus of sibling replies, so compare it with equals, not ==,
     * and expect null when unset.
     */
    private String DataStatus;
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

    public String getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(String DataStatus) {
        this.DataStatus = DataStatus;
    }

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public static class DatasBean {

        private String ToastMsg;
        /**
         * An int count of seconds that reads 0 when never set.
         */
        private int ToastSecond;

        public String getToastMsg() {
            return ToastMsg;
        }

        public void setToastMsg(String ToastMsg) {
            this.ToastMsg = ToastMsg;
        }

        public int getToastSecond() {
            return ToastSecond;
        }

        public void setToastSecond(int ToastSecond) {
            this.ToastSecond = ToastSecond;
        }
    }
}
