/*
 * Holds the mine-page reply with Datas as its only field; no Status, ErrMsg or DataStatus exists
 * here, so success has to be judged from Datas alone. Datas stores the login flag, profile
 * strings, grade and three order counts, and getters return what setters stored.
 */
package com.raltenia.xhlpw.bean;

/**
 * Reply of the mine page (MyInfoYX/Index): login state, name, avatar, grade and the unpaid,
 * in-progress and to-review order counts. Only Datas is mapped.
 */
public class UserInfoBean {

    /**
     * Null until set; check it before reading any login or count field.
     */
    private DatasBean Datas;

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public static class DatasBean {

        /**
         * Defaults to false, so a never-set flag reads as logged out.
         */
        private boolean IsLogined;
        private String UserName;
        private String Avatar;
        private int Grade;
        /**
         * Counts are ints defaulting to 0, so an absent count reads as zero rather than unknown;
         * the next two behave the same.
         */
        private int DfkNum;
        private int JxzNum;
        private int DpjNum;
        /**
         * Defaults to false when never set.
         */
        private boolean ShowCloseAccountBtn;

        public boolean isIsLogined() {
            return IsLogined;
        }

        public void setIsLogined(boolean IsLogined) {
            this.IsLogined = IsLogined;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
        }

        public int getDfkNum() {
            return DfkNum;
        }

        public void setDfkNum(int DfkNum) {
            this.DfkNum = DfkNum;
        }

        public int getJxzNum() {
            return JxzNum;
        }

        public void setJxzNum(int JxzNum) {
            this.JxzNum = JxzNum;
        }

        public int getDpjNum() {
            return DpjNum;
        }

        public void setDpjNum(int DpjNum) {
            this.DpjNum = DpjNum;
        }

        public boolean isShowCloseAccountBtn() {
            return ShowCloseAccountBtn;
        }

        public void setShowCloseAccountBtn(boolean ShowCloseAccountBtn) {
            this.ShowCloseAccountBtn = ShowCloseAccountBtn;
        }
    }
}
