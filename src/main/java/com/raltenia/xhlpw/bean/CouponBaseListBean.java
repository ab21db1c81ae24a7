/*
 * Flat record of one coupon: code, discount text, name, integer type with its display name, tips,
 * validity start and end dates as strings, discount limit, two flags and a used date. It is the
 * Serializable base that CouponNewBean's three list-entry classes extend; each of those declares
 * its own copies of these fields and overrides every accessor, so calls on their instances read
 * and write the subclass fields, not these.
 */
package com.raltenia.xhlpw.bean;

import java.io.Serializable;

public class CouponBaseListBean implements Serializable {

    private String LiquanCode;
    private String Discount;
    private String CouponName;
    /**
     * Defaults to 0 when never set.
     */
    private int CouponType;
    private String CouponTypeName;
    private String DiscountTips;
    /**
     * Dates are Strings, so any comparison or range check needs parsing first; nothing here checks
     * that start precedes end.
     */
    private String ValidStartDate;
    private String ValidEndDate;
    private String DiscountLimit;
    /**
     * Primitive booleans default to false; their accessors keep the Is in the name, giving
     * isIsChosen and setIsChosen.
     */
    private boolean IsChosen;
    private boolean IsInUseDate;
    private String UsedDate;

    public String getLiquanCode() {
        return LiquanCode;
    }

    public void setLiquanCode(String LiquanCode) {
        this.LiquanCode = LiquanCode;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String Discount) {
        this.Discount = Discount;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String CouponName) {
        this.CouponName = CouponName;
    }

    public int getCouponType() {
        return CouponType;
    }

    public void setCouponType(int CouponType) {
        this.CouponType = CouponType;
    }

    public String getCouponTypeName() {
        return CouponTypeName;
    }

    public void setCouponTypeName(String CouponTypeName) {
        this.CouponTypeName = CouponTypeName;
    }

    public String getDiscountTips() {
        return DiscountTips;
    }

    public void setDiscountTips(String DiscountTips) {
        this.DiscountTips = DiscountTips;
    }

    public String getValidStartDate() {
        return ValidStartDate;
    }

    public void setValidStartDate(String ValidStartDate) {
        this.ValidStartDate = ValidStartDate;
    }

    public String getValidEndDate() {
        return ValidEndDate;
    }

    public void setValidEndDate(String ValidEndDate) {
        this.ValidEndDate = ValidEndDate;
    }

    public String getDiscountLimit() {
        return DiscountLimit;
    }

    public void setDiscountLimit(String DiscountLimit) {
        this.DiscountLimit = DiscountLimit;
    }

    public boolean isIsChosen() {
        return IsChosen;
    }

    public void setIsChosen(boolean IsChosen) {
        this.IsChosen = IsChosen;
    }

    public boolean isIsInUseDate() {
        return IsInUseDate;
    }

    public void setIsInUseDate(boolean IsInUseDate) {
        this.IsInUseDate = IsInUseDate;
    }

    public String getUsedDate() {
        return UsedDate;
    }

    public void setUsedDate(String UsedDate) {
        this.UsedDate = UsedDate;
    }
}
