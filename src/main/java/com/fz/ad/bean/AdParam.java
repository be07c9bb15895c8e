package com.fz.ad.bean;

/**
 * The ad position an {@link Adony} record came from, stored with the record (embedded columns).
 */
public class AdParam {
    /** The ad network: 2 GDT, 4 Baidu, 10 Pangle, 20 Kuaishou. */
    private Integer source;
    private Integer adTypeInt;
    private String typeName;
    private String adsCode;
    private String adRemark;

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public Integer getAdTypeInt() {
        return adTypeInt;
    }

    public void setAdTypeInt(Integer adTypeInt) {
        this.adTypeInt = adTypeInt;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAdsCode() {
        return adsCode;
    }

    public void setAdsCode(String adsCode) {
        this.adsCode = adsCode;
    }

    public String getAdRemark() {
        return adRemark;
    }

    public void setAdRemark(String adRemark) {
        this.adRemark = adRemark;
    }
}
