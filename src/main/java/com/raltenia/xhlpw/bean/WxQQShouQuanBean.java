/*
 * Holds the sign-in reply: the common Status, ErrMsg and DataStatus, and Datas with two name
 * strings and a message. Values are stored and returned unchanged; nothing here acts on the status
 * code.
 */
package com.raltenia.xhlpw.bean;

/**
 * Reply of a WeChat or QQ sign-in: the account's user name and shown name. DataStatus 1500 means
 * the account must be bound first.
 */
public class WxQQShouQuanBean {

    private String Status;
    private String ErrMsg;
    /**
     * An int reading 0 when never set, so 0 and 1500 stay distinct.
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
         * Note the spelling Username and Showname, which differs from UserName in
         * RegisterOrLoginBean and UserInfoBean; keep each as it is.
         */
        private String Username;
        private String Showname;
        /**
         * Null until set.
         */
        private String Message;

        public String getUsername() {
            return Username;
        }

        public void setUsername(String Username) {
            this.Username = Username;
        }

        public String getShowname() {
            return Showname;
        }

        public void setShowname(String Showname) {
            this.Showname = Showname;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
