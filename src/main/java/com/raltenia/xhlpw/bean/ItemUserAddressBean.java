/*
 * Holds one saved address: Province, City, Area, AreaCode and Address as text, plus a numeric
 * AddId and an IsSelect flag. It has one getter and one setter per field and no other logic.
 */
package com.raltenia.xhlpw.bean;

public class ItemUserAddressBean {

    private String Area;
    private String City;
    private String Province;
    private String AreaCode;
    private String Address;
    /**
     * Primitive fields, so absent values read 0 and false.
     */
    private int AddId;
    private boolean IsSelect;

    public int getAddId() {
        return AddId;
    }

    public void setAddId(int AddId) {
        this.AddId = AddId;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    /**
     * Named isIsSelect so the property name keeps the field's Is prefix.
     */
    public boolean isIsSelect() {
        return IsSelect;
    }

    public void setIsSelect(boolean IsSelect) {
        this.IsSelect = IsSelect;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
}
