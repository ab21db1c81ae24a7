/*
 * Holds one coupon-popup reply as a status envelope (text Status and ErrMsg, numeric DataStatus)
 * around a DatasBean with the coupon list and a login flag. Callers go through getDatas and then
 * getCoupons, and each level is null when never set.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

/**
 * Reply of the home coupon popup (HomeYX/HomePopCouponInfo): the coupons on offer and the login
 * state.
 */
public class HomeCouponBean {

    private String Status;
    private String ErrMsg;
    /**
     * DataStatus is an int, so an absent value reads as 0, unlike the text fields, which read as
     * null.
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

        private List<CouponsBean> Coupons;
        /**
         * A boxed Boolean rather than boolean, so it has three states: true, false, or null when
         * never set.
         */
        private Boolean LoginStatus;

        /**
         * Returns the stored list itself, not a copy; it may be null or empty, and code iterating
         * it has to allow for both.
         */
        public List<CouponsBean> getCoupons() {
            return Coupons;
        }

        public void setCoupons(List<CouponsBean> Coupons) {
            this.Coupons = Coupons;
        }

        public void setLoginStatus(Boolean LoginStatus) {
            this.LoginStatus = LoginStatus;
        }

        public static class CouponsBean {

            private String CouponName;
            /**
             * Discount and DiscountTips are both text, so any numeric use of Discount needs a
             * parse first.
             */
            private String Discount;
            private String DiscountTips;

            public String getCouponName() {
                return CouponName;
            }

            public void setCouponName(String CouponName) {
                this.CouponName = CouponName;
            }

            public String getDiscount() {
                return Discount;
            }

            public void setDiscount(String Discount) {
                this.Discount = Discount;
            }

            public String getDiscountTips() {
                return DiscountTips;
            }

            public void setDiscountTips(String DiscountTips) {
                this.DiscountTips = DiscountTips;
            }
        }
    }
}
