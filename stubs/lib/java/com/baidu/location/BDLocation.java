// Stand-in for Baidu location's result (SDK not served).
package com.baidu.location;

public class BDLocation {
    private final Address address = new Address();

    public Address getAddress() {
        return address;
    }
}
