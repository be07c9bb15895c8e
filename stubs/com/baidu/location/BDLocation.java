/*
 * Stand-in for the Baidu location SDK's fix (com.baidu.location.BDLocation): its result type, with
 * the SDK's codes and the address of the place.
 */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final String city;
    private String province;
    private String district;
    private String adCode;

    BDLocation(int locType, String city) {
        this.locType = locType;
        this.city = city;
    }

    BDLocation(int locType, String province, String city, String district, String adCode) {
        this(locType, city);
        this.province = province;
        this.district = district;
        this.adCode = adCode;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCountry() {
        return city == null ? null : "中国";
    }

    /**
     * Always null in this stub, unlike the Baidu SDK, which gives the street name when the fix
     * carries an address.
     */
    public String getStreet() {
        return null;
    }

    public String getAddrStr() {
        return city == null ? null : getCountry() + (province == null ? "" : province) + city + (district == null ? "" : district);
    }
}
