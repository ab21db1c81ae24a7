/*
 * Models a response whose Datas is a list of DatasBean entries, each pairing a TypeCode with a
 * Cake string and a local boolean flag; the outer fields are status, error text, data status and a
 * session id.
 */
package com.raltenia.xhlpw.bean;

import java.util.ArrayList;

public class BrandCakeBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    private String HuaSessionId;
    /**
     * Stays null until setDatas is called, so callers iterating it must check for null rather than
     * expect an empty list.
     */
    private ArrayList<DatasBean> Datas;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        this.ErrMsg = errMsg;
    }

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.DataStatus = dataStatus;
    }

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String huaSessionId) {
        this.HuaSessionId = huaSessionId;
    }

    public ArrayList<DatasBean> getDatas() {
        return Datas;
    }

    public void setDatas(ArrayList<DatasBean> datas) {
        this.Datas = datas;
    }

    public static class DatasBean {

        /**
         * Starts false and changes only through setCheck; the accessors are named isCheck and
         * setCheck rather than after a capitalised field like the others.
         */
        private boolean isCheck;

        private String TypeCode;
        private String Cake;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public String getTypeCode() {
            return TypeCode;
        }

        public void setTypeCode(String typeCode) {
            this.TypeCode = typeCode;
        }

        public String getCake() {
            return Cake;
        }

        public void setCake(String cake) {
            this.Cake = cake;
        }
    }
}
