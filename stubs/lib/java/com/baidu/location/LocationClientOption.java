// Stand-in for Baidu location's options (SDK not served); with no device to locate, they change nothing.
package com.baidu.location;

public class LocationClientOption {
    public void setIsNeedAddress(boolean need) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }
}
