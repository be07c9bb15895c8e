/*
 * Stand-in for the Baidu location SDK's options (com.baidu.location.LocationClientOption): only
 * whether the fix carries its address (city).
 */
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
