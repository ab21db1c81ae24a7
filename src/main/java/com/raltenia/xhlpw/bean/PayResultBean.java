/*
 * Maps the pay-result reply into three nested holders: the top level keeps Status, ErrMsg and
 * DataStatus, Datas keeps the paid flag and result text, and WxDiversionBean keeps the panel's
 * show flag and texts. Nothing is derived here; every getter returns what its setter stored, so a
 * reader walks Datas, then WxDiversion, checking each for null first.
 */
package com.raltenia.xhlpw.bean;

/**
 * Reply of the pay result page (api/PayResult/index): whether the order is paid, the result text,
 * and an optional WeChat panel with a number to copy (WxDiversion).
 */
public class PayResultBean {

    private String Status;
    private String ErrMsg;
    /**
     * An int that reads 0 when never set.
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

        /**
         * A boolean defaulting to false, so a reply that never sets it reads as not paid.
         */
        private boolean IsPaySuccess;
        private String PayResultStr;
        /**
         * Null unless set; read its fields only after checking it.
         */
        private WxDiversionBean WxDiversion;

        public boolean isIsPaySuccess() {
            return IsPaySuccess;
        }

        public void setIsPaySuccess(boolean IsPaySuccess) {
            this.IsPaySuccess = IsPaySuccess;
        }

        public String getPayResultStr() {
            return PayResultStr;
        }

        public void setPayResultStr(String PayResultStr) {
            this.PayResultStr = PayResultStr;
        }

        public WxDiversionBean getWxDiversion() {
            return WxDiversion;
        }

        public void setWxDiversion(WxDiversionBean WxDiversion) {
            this.WxDiversion = WxDiversion;
        }

        public static class WxDiversionBean {

            /**
             * Defaults to false, so a never-set flag reads as do-not-show even when the texts are
             * present.
             */
            private boolean IsShow;
            private String Icon;
            private String Title;
            private String Content;
            /**
             * Kept as a String, so leading zeros and letters survive exactly as received.
             */
            private String WxNo;

            public boolean isIsShow() {
                return IsShow;
            }

            public void setIsShow(boolean IsShow) {
                this.IsShow = IsShow;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getWxNo() {
                return WxNo;
            }

            public void setWxNo(String WxNo) {
                this.WxNo = WxNo;
            }
        }
    }
}
