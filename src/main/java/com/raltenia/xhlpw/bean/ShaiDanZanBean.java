/*
 * Holds the like reply: the common Status, ErrMsg and DataStatus, and Datas with a single flag for
 * the post's new state. Nothing is derived; values come back as stored.
 */
package com.raltenia.xhlpw.bean;

/**
 * Reply of liking a photo review (HuaXian/EvaluationFollowsV1): IsFollow tells whether the post is
 * now liked. DataStatus 1016 means a login is needed.
 */
public class ShaiDanZanBean {

    private String Status;
    private String ErrMsg;
    /**
     * An int reading 0 when never set, which stays distinct from 1016.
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
         * Defaults to false, so a never-set flag reads as not liked.
         */
        private boolean IsFollow;

        public boolean isIsFollow() {
            return IsFollow;
        }

        public void setIsFollow(boolean IsFollow) {
            this.IsFollow = IsFollow;
        }
    }
}
