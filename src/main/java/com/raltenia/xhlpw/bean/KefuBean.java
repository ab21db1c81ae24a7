/*
 * Holds one parsed response in the shared envelope. Its Datas gives login and membership flags
 * together with contact values: a Tel number, a VIPChatQr string, a WeChatID, a MeiQiaNative flag
 * and a MeiQiaH5Url. The bean only stores these values, and which contact channel to use is
 * decided by whatever code reads it.
 */
package com.raltenia.xhlpw.bean;

public class KefuBean {

    /**
     * Primitive int, so an absent value reads 0.
     */
    private int DataStatus;
    private DatasBean Datas;
    private String ErrMsg;
    private String HuaSessionId;
    private String Status;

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
     * Null when the payload is absent, so the flags below cannot be read without a check.
     */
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

        /**
         * The three booleans read false when absent, so a response without IsLogined looks the
         * same as one reporting false.
         */
        private boolean IsLogined;
        private boolean IsDiamondMembership;
        private String Tel;
        private String VIPChatQr;
        private String WeChatID;
        private boolean MeiQiaNative;
        private String MeiQiaH5Url;

        /**
         * Named isIsLogined so the property name keeps the field's Is prefix;
         * isIsDiamondMembership follows the same pattern.
         */
        public boolean isIsLogined() {
            return IsLogined;
        }

        public void setIsLogined(boolean IsLogined) {
            this.IsLogined = IsLogined;
        }

        public boolean isIsDiamondMembership() {
            return IsDiamondMembership;
        }

        public void setIsDiamondMembership(boolean IsDiamondMembership) {
            this.IsDiamondMembership = IsDiamondMembership;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getVIPChatQr() {
            return VIPChatQr;
        }

        public void setVIPChatQr(String VIPChatQr) {
            this.VIPChatQr = VIPChatQr;
        }

        public String getWeChatID() {
            return WeChatID;
        }

        public void setWeChatID(String WeChatID) {
            this.WeChatID = WeChatID;
        }

        public boolean isMeiQiaNative() {
            return MeiQiaNative;
        }

        public void setMeiQiaNative(boolean MeiQiaNative) {
            this.MeiQiaNative = MeiQiaNative;
        }

        /**
         * Stays null when absent, regardless of the MeiQiaNative value.
         */
        public String getMeiQiaH5Url() {
            return MeiQiaH5Url;
        }

        public void setMeiQiaH5Url(String meiQiaH5Url) {
            MeiQiaH5Url = meiQiaH5Url;
        }
    }
}
