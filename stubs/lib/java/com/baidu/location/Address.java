// Stand-in for Baidu location's address (SDK not served); unknown parts stay null.
package com.baidu.location;

public class Address {
    public String province;
    public String city;
    public String district;
    public String adcode;
}
