/*
 * Holds the quick-message reply: the common Status, ErrMsg and DataStatus, plus Datas wrapping one
 * list of message strings. Values are stored and returned as given.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

/**
 * Reply of the quick card-message list (MessageRecommended).
 */
public class QuickMessageBean {
    private String Status;
    private String ErrMsg;
    /**
     * An int, so it reads 0 when never set.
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
         * Null rather than empty when never set, so check it before iterating or sizing anything
         * from it.
         */
        private List<String> Messages;

        public List<String> getMessages() {
            return Messages;
        }

        public void setMessages(List<String> Messages) {
            this.Messages = Messages;
        }
    }
}
