/*
 * Carries a status, error message, integer data status, a nested DatasBean with a cart amount and
 * message, and a session id; plain getters and setters move each value in and out with no checks.
 */
package com.raltenia.xhlpw.bean;

public class BaseContentBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    private DatasBean Datas;
    /**
     * Typed Object, unlike the String session id in the other beans here, so any value type can be
     * stored and callers must cast.
     */
    private Object HuaSessionId;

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

    public Object getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(Object HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    public static class DatasBean {

        /**
         * Kept as a String, not a number, so any arithmetic needs parsing first.
         */
        private String CartAmount;
        private String Message;

        public String getCartAmount() {
            return CartAmount;
        }

        public void setCartAmount(String CartAmount) {
            this.CartAmount = CartAmount;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
