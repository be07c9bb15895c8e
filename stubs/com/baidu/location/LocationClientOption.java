/*
 * Stand-in for the Baidu location SDK's options (com.baidu.location.LocationClientOption): only
 * whether the fix carries its address; the other settings are kept and do not change the fixed
 * answer. D(double) keeps the name the app's code uses, whose SDK name is not known here.
 */
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedAltitude(boolean need) {
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void D(double value) {
    }
}
