/*
 * Holds the first reset-step reply: the common Status, ErrMsg and DataStatus, and Datas with the
 * reset method and login name as plain strings read back unchanged.
 */
package com.raltenia.xhlpw.bean;

/**
 * Reply of the first step of a password reset (get_pass_login_name): the way to reset, "mobile" or
 * "email", and the account's login name.
 */
public class RebackPWFirstBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    /**
     * Null until set; check it before reading the reset method.
     */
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
         * A free String; nothing in this class limits it to particular values, so compare with
         * equals and expect null when unset.
         */
        private String GetPwdMethod;
        /**
         * Null until set; stored exactly as received.
         */
        private String LoginName;

        public String getGetPwdMethod() {
            return GetPwdMethod;
        }

        public void setGetPwdMethod(String GetPwdMethod) {
            this.GetPwdMethod = GetPwdMethod;
        }

        public String getLoginName() {
            return LoginName;
        }

        public void setLoginName(String LoginName) {
            this.LoginName = LoginName;
        }
    }
}
