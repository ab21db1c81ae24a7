/*
 * Holds the login reply: the common Status, ErrMsg and DataStatus at the top and, inside Datas,
 * only the user name of the account. Getters return exactly what setters stored.
 */
package com.raltenia.xhlpw.bean;

/**
 * Reply of a login by password or SMS code (loginYX): the user name of the account logged in.
 */
public class RegisterOrLoginBean {

    private String Status;
    private String ErrMsg;
    /**
     * An int reading 0 when never set.
     */
    private int DataStatus;
    /**
     * Null until set, so check getDatas() before reaching the user name.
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

        private String UserName;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
