/*
 * Bundles several home advert sections into one object: five SmAdvert lists, a boxed Integer, two
 * HxTopEditAdvert slots, an AlertAdvert and a MainYearFortune. Getters return the exact references
 * their setters stored, with no copies, checks or defaults, so every field is null until assigned.
 */
package com.galbedex.lib.db.entity;

import java.util.List;

public class SmAdvertMainJson {
    /**
     * A boxed Integer, so it can be null; unboxing it into an int without a check throws a
     * NullPointerException.
     */
    private Integer adverttype20s;
    /**
     * advert1, advert2, zgadvert, shopadvert and lqadvert are independent lists; emptiness and
     * null are not distinguished or normalized here.
     */
    private List<SmAdvert> advert1;
    private List<SmAdvert> advert2;
    private List<SmAdvert> zgadvert;
    private HxTopEditAdvert suspensionadvert;//首页悬浮按钮
    private List<SmAdvert> shopadvert;
    private List<SmAdvert> lqadvert;
    private AlertAdvert alertadvert;//弹窗广告
    /**
     * The one-of-two rule noted here is not enforced by this class: setSuspensionadvert and
     * setEditadvert each accept a value regardless of the other.
     */
    private HxTopEditAdvert editadvert;//首页挂件样式(有悬浮按钮和挂件样式，不能同时存在)
    private MainYearFortune yearfortune;

    public List<SmAdvert> getAdvert1() {
        return advert1;
    }

    public List<SmAdvert> getAdvert2() {
        return advert2;
    }

    public Integer getAdverttype20s() {
        return adverttype20s;
    }

    public AlertAdvert getAlertadvert() {
        return alertadvert;
    }

    public HxTopEditAdvert getEditadvert() {
        return editadvert;
    }

    public List<SmAdvert> getLqadvert() {
        return lqadvert;
    }

    public List<SmAdvert> getShopadvert() {
        return shopadvert;
    }

    public HxTopEditAdvert getSuspensionadvert() {
        return suspensionadvert;
    }

    public MainYearFortune getYearfortune() {
        return yearfortune;
    }

    public List<SmAdvert> getZgadvert() {
        return zgadvert;
    }

    public void setAdvert1(List<SmAdvert> advert1) {
        this.advert1 = advert1;
    }

    public void setAdvert2(List<SmAdvert> advert2) {
        this.advert2 = advert2;
    }

    public void setAdverttype20s(Integer adverttype20s) {
        this.adverttype20s = adverttype20s;
    }

    public void setAlertadvert(AlertAdvert alertadvert) {
        this.alertadvert = alertadvert;
    }

    public void setEditadvert(HxTopEditAdvert editadvert) {
        this.editadvert = editadvert;
    }

    public void setLqadvert(List<SmAdvert> lqadvert) {
        this.lqadvert = lqadvert;
    }

    public void setShopadvert(List<SmAdvert> shopadvert) {
        this.shopadvert = shopadvert;
    }

    public void setSuspensionadvert(HxTopEditAdvert suspensionadvert) {
        this.suspensionadvert = suspensionadvert;
    }

    public void setYearfortune(MainYearFortune yearfortune) {
        this.yearfortune = yearfortune;
    }

    public void setZgadvert(List<SmAdvert> zgadvert) {
        this.zgadvert = zgadvert;
    }
}
