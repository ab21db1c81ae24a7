/*
 * Holds a response with the same five envelope fields as the product beans around a small payload:
 * a maximum count, a text block, an item code and a list of tips. Getters and setters only store
 * and return values, and unset fields stay null or 0.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

public class QKLCardBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    private DatasBean Datas;
    private String HuaSessionId;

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

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    /**
     * Static nested. MaxChocolateBrandNum is an int, so 0 can mean either an explicit zero or an
     * absent value, and nothing here enforces it as a limit on any other field.
     */
    public static class DatasBean {

        private int MaxChocolateBrandNum;
        private String ChocolateBrandContent;
        private String ItemCode;
        /**
         * Stays null unless set, so callers should check it before iterating.
         */
        private List<String> RecommendTips;

        public int getMaxChocolateBrandNum() {
            return MaxChocolateBrandNum;
        }

        public void setMaxChocolateBrandNum(int MaxChocolateBrandNum) {
            this.MaxChocolateBrandNum = MaxChocolateBrandNum;
        }

        public String getChocolateBrandContent() {
            return ChocolateBrandContent;
        }

        public void setChocolateBrandContent(String ChocolateBrandContent) {
            this.ChocolateBrandContent = ChocolateBrandContent;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String ItemCode) {
            this.ItemCode = ItemCode;
        }

        public List<String> getRecommendTips() {
            return RecommendTips;
        }

        public void setRecommendTips(List<String> recommendTips) {
            RecommendTips = recommendTips;
        }
    }
}
