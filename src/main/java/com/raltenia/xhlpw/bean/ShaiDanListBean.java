/*
 * Holds one page of review posts: the common Status, ErrMsg and DataStatus, and Datas with an
 * end-of-list flag and the posts. Each post reuses HomeBeanV1.DatasBean.ShaiDanBean, so any change
 * to that class changes what this page holds too.
 */
package com.raltenia.xhlpw.bean;

import java.util.ArrayList;

/**
 * One page of photo reviews (HuaXian/EvaluationListV1); the posts have the home page's 晒单 shape.
 */
public class ShaiDanListBean {

    private String Status;
    private String ErrMsg;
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
         * Defaults to false, so a page that never sets it reads as not the last one.
         */
        private boolean IsEnd;
        /**
         * A concrete ArrayList rather than List; null, not empty, until set.
         */
        private ArrayList<HomeBeanV1.DatasBean.ShaiDanBean> EvaluationList;

        public boolean isIsEnd() {
            return IsEnd;
        }

        public void setIsEnd(boolean IsEnd) {
            this.IsEnd = IsEnd;
        }

        public ArrayList<HomeBeanV1.DatasBean.ShaiDanBean> getEvaluationList() {
            return EvaluationList;
        }

        public void setEvaluationList(ArrayList<HomeBeanV1.DatasBean.ShaiDanBean> EvaluationList) {
            this.EvaluationList = EvaluationList;
        }
    }
}
