/*
 * Models a coupon response whose DatasBean sorts coupons into three lists, LqCanUse, LqCanNoUse
 * and LqUsed, each holding its own CouponBaseListBean subclass. The three subclasses are
 * line-for-line alike: each redeclares every base field privately and overrides every base
 * accessor to use its own copy, so code holding any entry as a CouponBaseListBean reaches the
 * subclass values through dynamic dispatch. Outer fields carry status, error text, data status and
 * a session id, all set and read through plain accessors.
 */
package com.raltenia.xhlpw.bean;

import java.util.ArrayList;

public class CouponNewBean {
    private String Status;
    private String ErrMsg;
    /**
     * Defaults to 0 if never set, being a primitive int.
     */
    private int DataStatus;
    /**
     * Null until setDatas runs; callers must check it before reaching any of the three lists.
     */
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
     * Groups the three coupon lists; the lists are independent, so nothing here stops one coupon
     * object from sitting in more than one of them.
     */
    public static class DatasBean {
        /**
         * Each list stays null, not empty, until its setter runs, and setters keep the caller's
         * ArrayList reference rather than a copy, so later changes to that list show through the
         * getter.
         */
        private ArrayList<LqCanUseBean> LqCanUse;
        private ArrayList<LqCanNoUseBean> LqCanNoUse;
        private ArrayList<LqUsedBean> LqUsed;

        /**
         * Returns the stored reference itself, so removing or adding entries through it changes
         * this bean's list.
         */
        public ArrayList<LqCanUseBean> getLqCanUse() {
            return LqCanUse;
        }

        public void setLqCanUse(ArrayList<LqCanUseBean> LqCanUse) {
            this.LqCanUse = LqCanUse;
        }

        public ArrayList<LqCanNoUseBean> getLqCanNoUse() {
            return LqCanNoUse;
        }

        public void setLqCanNoUse(ArrayList<LqCanNoUseBean> LqCanNoUse) {
            this.LqCanNoUse = LqCanNoUse;
        }

        public ArrayList<LqUsedBean> getLqUsed() {
            return LqUsed;
        }

        public void setLqUsed(ArrayList<LqUsedBean> LqUsed) {
            this.LqUsed = LqUsed;
        }

        /**
         * Entry type of LqCanUse; as a CouponBaseListBean subclass it inherits Serializable and
         * can be passed wherever the base type is expected.
         */
        public static class LqCanUseBean extends CouponBaseListBean {
            /**
             * Redeclared fields hide the base class's private fields of the same names; an
             * instance therefore holds two copies of each, and only these are touched by the
             * overrides below.
             */
            private String LiquanCode;
            private String Discount;
            private String CouponName;
            private int CouponType;
            private String CouponTypeName;
            private String DiscountTips;
            private String ValidStartDate;
            private String ValidEndDate;
            private String DiscountLimit;
            private boolean IsChosen;
            private boolean IsInUseDate;
            private String UsedDate;

            /**
             * Overrides the base getter so a call through a CouponBaseListBean reference returns
             * this class's LiquanCode; the base's own field is left as it was.
             */
            @Override
            public String getLiquanCode() {
                return LiquanCode;
            }

            @Override
            public void setLiquanCode(String LiquanCode) {
                this.LiquanCode = LiquanCode;
            }

            @Override
            public String getDiscount() {
                return Discount;
            }

            @Override
            public void setDiscount(String Discount) {
                this.Discount = Discount;
            }

            @Override
            public String getCouponName() {
                return CouponName;
            }

            @Override
            public void setCouponName(String CouponName) {
                this.CouponName = CouponName;
            }

            /**
             * Primitive int, so an unset CouponType reads 0 here, just as in the base class.
             */
            @Override
            public int getCouponType() {
                return CouponType;
            }

            @Override
            public void setCouponType(int CouponType) {
                this.CouponType = CouponType;
            }

            @Override
            public String getCouponTypeName() {
                return CouponTypeName;
            }

            @Override
            public void setCouponTypeName(String CouponTypeName) {
                this.CouponTypeName = CouponTypeName;
            }

            @Override
            public String getDiscountTips() {
                return DiscountTips;
            }

            @Override
            public void setDiscountTips(String DiscountTips) {
                this.DiscountTips = DiscountTips;
            }

            @Override
            public String getValidStartDate() {
                return ValidStartDate;
            }

            @Override
            public void setValidStartDate(String ValidStartDate) {
                this.ValidStartDate = ValidStartDate;
            }

            @Override
            public String getValidEndDate() {
                return ValidEndDate;
            }

            @Override
            public void setValidEndDate(String ValidEndDate) {
                this.ValidEndDate = ValidEndDate;
            }

            @Override
            public String getDiscountLimit() {
                return DiscountLimit;
            }

            @Override
            public void setDiscountLimit(String DiscountLimit) {
                this.DiscountLimit = DiscountLimit;
            }

            /**
             * Reads this subclass's IsChosen, which starts false; setting it through a base-typed
             * reference writes here too, because setIsChosen is overridden as well.
             */
            @Override
            public boolean isIsChosen() {
                return IsChosen;
            }

            @Override
            public void setIsChosen(boolean IsChosen) {
                this.IsChosen = IsChosen;
            }

            @Override
            public boolean isIsInUseDate() {
                return IsInUseDate;
            }

            @Override
            public void setIsInUseDate(boolean IsInUseDate) {
                this.IsInUseDate = IsInUseDate;
            }

            /**
             * Last pair of overrides; together with the ones above, all twenty-four base accessors
             * are replaced, so none of them reaches the base fields for this type.
             */
            @Override
            public String getUsedDate() {
                return UsedDate;
            }

            @Override
            public void setUsedDate(String UsedDate) {
                this.UsedDate = UsedDate;
            }
        }

        /**
         * Entry type of LqCanNoUse; same structure and override pattern as LqCanUseBean, so a
         * change to the shared accessors must be repeated in all three classes to keep them alike.
         */
        public static class LqCanNoUseBean extends CouponBaseListBean {
            /**
             * Own private copies of every base field, shadowing the ones in CouponBaseListBean.
             */
            private String LiquanCode;
            private String Discount;
            private String CouponName;
            private int CouponType;
            private String CouponTypeName;
            private String DiscountTips;
            private String ValidStartDate;
            private String ValidEndDate;
            private String DiscountLimit;
            private boolean IsChosen;
            private boolean IsInUseDate;
            private String UsedDate;

            /**
             * Returns this class's field; setting LiquanCode through any reference type and
             * reading it back gets the same value, since both calls resolve to this class.
             */
            @Override
            public String getLiquanCode() {
                return LiquanCode;
            }

            @Override
            public void setLiquanCode(String LiquanCode) {
                this.LiquanCode = LiquanCode;
            }

            @Override
            public String getDiscount() {
                return Discount;
            }

            @Override
            public void setDiscount(String Discount) {
                this.Discount = Discount;
            }

            @Override
            public String getCouponName() {
                return CouponName;
            }

            @Override
            public void setCouponName(String CouponName) {
                this.CouponName = CouponName;
            }

            /**
             * Unset CouponType reads 0; CouponTypeName is a separate String field, so nothing
             * keeps the two in step.
             */
            @Override
            public int getCouponType() {
                return CouponType;
            }

            @Override
            public void setCouponType(int CouponType) {
                this.CouponType = CouponType;
            }

            @Override
            public String getCouponTypeName() {
                return CouponTypeName;
            }

            @Override
            public void setCouponTypeName(String CouponTypeName) {
                this.CouponTypeName = CouponTypeName;
            }

            @Override
            public String getDiscountTips() {
                return DiscountTips;
            }

            @Override
            public void setDiscountTips(String DiscountTips) {
                this.DiscountTips = DiscountTips;
            }

            @Override
            public String getValidStartDate() {
                return ValidStartDate;
            }

            @Override
            public void setValidStartDate(String ValidStartDate) {
                this.ValidStartDate = ValidStartDate;
            }

            @Override
            public String getValidEndDate() {
                return ValidEndDate;
            }

            @Override
            public void setValidEndDate(String ValidEndDate) {
                this.ValidEndDate = ValidEndDate;
            }

            @Override
            public String getDiscountLimit() {
                return DiscountLimit;
            }

            @Override
            public void setDiscountLimit(String DiscountLimit) {
                this.DiscountLimit = DiscountLimit;
            }

            /**
             * Starts false; IsChosen and IsInUseDate are separate flags that nothing here relates
             * to each other.
             */
            @Override
            public boolean isIsChosen() {
                return IsChosen;
            }

            @Override
            public void setIsChosen(boolean IsChosen) {
                this.IsChosen = IsChosen;
            }

            @Override
            public boolean isIsInUseDate() {
                return IsInUseDate;
            }

            @Override
            public void setIsInUseDate(boolean IsInUseDate) {
                this.IsInUseDate = IsInUseDate;
            }

            /**
             * UsedDate is a String with no format check; it stays null until setUsedDate runs.
             */
            @Override
            public String getUsedDate() {
                return UsedDate;
            }

            @Override
            public void setUsedDate(String UsedDate) {
                this.UsedDate = UsedDate;
            }
        }

        /**
         * Entry type of LqUsed, built the same way as the other two subclasses; all three differ
         * only in name, so the list they sit in is what tells them apart.
         */
        public static class LqUsedBean extends CouponBaseListBean {
            /**
             * Shadowing copies of the base fields; reads and writes through the overrides below
             * land here.
             */
            private String LiquanCode;
            private String Discount;
            private String CouponName;
            private int CouponType;
            private String CouponTypeName;
            private String DiscountTips;
            private String ValidStartDate;
            private String ValidEndDate;
            private String DiscountLimit;
            private boolean IsChosen;
            private boolean IsInUseDate;
            private String UsedDate;

            /**
             * Overrides the base getter; a CouponBaseListBean reference to an LqUsedBean returns
             * this value, not the base field.
             */
            @Override
            public String getLiquanCode() {
                return LiquanCode;
            }

            @Override
            public void setLiquanCode(String LiquanCode) {
                this.LiquanCode = LiquanCode;
            }

            @Override
            public String getDiscount() {
                return Discount;
            }

            @Override
            public void setDiscount(String Discount) {
                this.Discount = Discount;
            }

            @Override
            public String getCouponName() {
                return CouponName;
            }

            @Override
            public void setCouponName(String CouponName) {
                this.CouponName = CouponName;
            }

            /**
             * Reads 0 when CouponType was never set.
             */
            @Override
            public int getCouponType() {
                return CouponType;
            }

            @Override
            public void setCouponType(int CouponType) {
                this.CouponType = CouponType;
            }

            @Override
            public String getCouponTypeName() {
                return CouponTypeName;
            }

            @Override
            public void setCouponTypeName(String CouponTypeName) {
                this.CouponTypeName = CouponTypeName;
            }

            @Override
            public String getDiscountTips() {
                return DiscountTips;
            }

            @Override
            public void setDiscountTips(String DiscountTips) {
                this.DiscountTips = DiscountTips;
            }

            @Override
            public String getValidStartDate() {
                return ValidStartDate;
            }

            @Override
            public void setValidStartDate(String ValidStartDate) {
                this.ValidStartDate = ValidStartDate;
            }

            @Override
            public String getValidEndDate() {
                return ValidEndDate;
            }

            @Override
            public void setValidEndDate(String ValidEndDate) {
                this.ValidEndDate = ValidEndDate;
            }

            @Override
            public String getDiscountLimit() {
                return DiscountLimit;
            }

            @Override
            public void setDiscountLimit(String DiscountLimit) {
                this.DiscountLimit = DiscountLimit;
            }

            /**
             * False until setIsChosen runs on this instance.
             */
            @Override
            public boolean isIsChosen() {
                return IsChosen;
            }

            @Override
            public void setIsChosen(boolean IsChosen) {
                this.IsChosen = IsChosen;
            }

            /**
             * Also starts false; the value comes only from setIsInUseDate, and nothing here
             * derives it from the two validity dates.
             */
            @Override
            public boolean isIsInUseDate() {
                return IsInUseDate;
            }

            @Override
            public void setIsInUseDate(boolean IsInUseDate) {
                this.IsInUseDate = IsInUseDate;
            }

            /**
             * Returns null until setUsedDate runs; like the other String fields it is kept without
             * parsing.
             */
            @Override
            public String getUsedDate() {
                return UsedDate;
            }

            /**
             * Final override; it writes only this class's UsedDate, leaving the base's field of
             * the same name as it was.
             */
            @Override
            public void setUsedDate(String UsedDate) {
                this.UsedDate = UsedDate;
            }
        }
    }
}
