/*
 * Holder for one information item: text fields, image links, type ids and an optional ad. The ad
 * and its view are stored as Object so that no ad type is needed here. The view is read back only
 * through getAdView, which returns a View only when the stored object is one.
 */
package com.galbedex.lib.db.entity;

import android.view.View;

public class MainInfoJson {

    private int id;
    private String title;
    private String cont;
    private String mintype;
    private String top;
    private String auto;
    private String creatime;
    private int mintypeid;
    private String url;
    private String img_one;
    private String img_two;
    private String img_three;
    private int    typeid;
    private String type;
    /**
     * Boxed, so it can be null; it has a getter but no setter in this class.
     */
    private Integer iswz;
    /**
     * Any ad object, or null; the class never inspects it.
     */
    private Object ad;
    /**
     * Written only through setAdView(View), so it normally holds a View or null.
     */
    private Object adView;

    public Integer getIswz() {
        return iswz;
    }

    public Object getAd() {
        return ad;
    }
    /**
     * When adView is null, instanceof is false and the method returns null, so callers must check
     * for null before using the view.
     */
    public View getAdView(){
        if (adView instanceof View) {
            return (View) adView;
        }
        return null;
    }


    public String getAuto() {
        return auto;
    }

    public String getCont() {
        return cont;
    }

    public String getCreatime() {
        return creatime;
    }

    public int getId() {
        return id;
    }

    public String getImg_one() {
        return img_one;
    }

    public String getImg_three() {
        return img_three;
    }

    public String getImg_two() {
        return img_two;
    }

    public String getMintype() {
        return mintype;
    }

    public int getMintypeid() {
        return mintypeid;
    }

    public String getTitle() {
        return title;
    }

    public String getTop() {
        return top;
    }

    public String getType() {
        return type;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getUrl() {
        return url;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }
    /**
     * Takes a View, but stores it in the Object field read back by getAdView.
     */
    public void setAdView(View ad) {
        this.adView = ad;
    }

    public void setAuto(String auto) {
        this.auto = auto;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public void setCreatime(String creatime) {
        this.creatime = creatime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_one(String img_one) {
        this.img_one = img_one;
    }

    public void setImg_three(String img_three) {
        this.img_three = img_three;
    }

    public void setImg_two(String img_two) {
        this.img_two = img_two;
    }

    public void setMintype(String mintype) {
        this.mintype = mintype;
    }

    public void setMintypeid(int mintypeid) {
        this.mintypeid = mintypeid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
