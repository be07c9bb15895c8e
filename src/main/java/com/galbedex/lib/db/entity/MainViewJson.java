/*
 * Carries one combined payload made of many independent sections: advert data, a server date, tab
 * titles, weather, two calendar event lists, two news nodes, two shop nodes, fortune and almanac
 * items, and an icon image. Each section sits in its own private field. Every field is a reference
 * type, so each stays null until something assigns it. Accessors only store and return references
 * and derive nothing, so no call order matters.
 */
package com.galbedex.lib.db.entity;

import java.util.Date;
import java.util.List;

public class MainViewJson {
    /** ------------------广告 --------------------------------*/
    private SmAdvertMainJson advert;
    private SmAdvert topadvert;
    //轮播广告红点广告数
    private Integer advertnum;
    /** ------------------通用 --------------------------------*/
    //服务器日期
    private Date currentDate;
    //新闻栏目 tab 标题集合
    private List<MainViewInfoTabJson> newtypes;
    /** ------------------天气 --------------------------------*/
    private MainViewWeatherJson weather;
    // 日程
    private List<CalendarEvent> scheduling;
    /** ------------------黄历 --------------------------------*/
    //日期信息
    private HuangLiJson hldata;
    //假日安排
    private HolidayDay holiday;
    /**  天象*/
    private List<CalendarEvent> tianxiang;
    private WxCloth wxcloth;
    //新鲜事
    private NewsNode newsnode;
    //历史上的今天
    private NewsNode historynode;
    //解签
    private ZjrLiveJson xdjy;
    //佛学
    private FoAlmanacJson fo;

    /** --------------大师商品 --------------------------------*/
    //今日大师建议数，号码，幸运
    private HomeLuckNum todaylucknum;
    //首页商品节点数据
    private MainHomeShop shopnode;
    //首页商品商家节点数据
    private MainHomeShop goodsnode;
    //与财运相关的无限接口
    private MainHxFortuneItem fatenode;

    /** The home page's menu icon. */
    private BeautyImageJson menuicon;

    public BeautyImageJson getMenuicon() {
        return menuicon;
    }

    public SmAdvertMainJson getAdvert() {
        return advert;
    }

    public Integer getAdvertnum() {
        return advertnum;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public MainHxFortuneItem getFatenode() {
        return fatenode;
    }

    public FoAlmanacJson getFo() {
        return fo;
    }

    public MainHomeShop getGoodsnode() {
        return goodsnode;
    }

    public NewsNode getHistorynode() {
        return historynode;
    }

    public HuangLiJson getHldata() {
        return hldata;
    }

    public HolidayDay getHoliday() {
        return holiday;
    }

    public NewsNode getNewsnode() {
        return newsnode;
    }

    public List<MainViewInfoTabJson> getNewtypes() {
        return newtypes;
    }

    public List<CalendarEvent> getScheduling() {
        return scheduling;
    }

    public MainHomeShop getShopnode() {
        return shopnode;
    }

    public List<CalendarEvent> getTianxiang() {
        return tianxiang;
    }

    public HomeLuckNum getTodaylucknum() {
        return todaylucknum;
    }

    public SmAdvert getTopadvert() {
        return topadvert;
    }

    public MainViewWeatherJson getWeather() {
        return weather;
    }

    public WxCloth getWxcloth() {
        return wxcloth;
    }

    public ZjrLiveJson getXdjy() {
        return xdjy;
    }

    /**
     * Each setter stores its argument as given, with no null check, copy or validation; calling
     * one again replaces the earlier value.
     */
    public void setAdvert(SmAdvertMainJson advert) {
        this.advert = advert;
    }

    public void setAdvertnum(Integer advertnum) {
        this.advertnum = advertnum;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public void setFatenode(MainHxFortuneItem fatenode) {
        this.fatenode = fatenode;
    }

    public void setFo(FoAlmanacJson fo) {
        this.fo = fo;
    }

    public void setGoodsnode(MainHomeShop goodsnode) {
        this.goodsnode = goodsnode;
    }

    public void setHistorynode(NewsNode historynode) {
        this.historynode = historynode;
    }

    public void setHldata(HuangLiJson hldata) {
        this.hldata = hldata;
    }

    public void setHoliday(HolidayDay holiday) {
        this.holiday = holiday;
    }

    public void setNewsnode(NewsNode newsnode) {
        this.newsnode = newsnode;
    }

    public void setNewtypes(List<MainViewInfoTabJson> newtypes) {
        this.newtypes = newtypes;
    }

    public void setScheduling(List<CalendarEvent> scheduling) {
        this.scheduling = scheduling;
    }

    public void setShopnode(MainHomeShop shopnode) {
        this.shopnode = shopnode;
    }

    public void setTianxiang(List<CalendarEvent> tianxiang) {
        this.tianxiang = tianxiang;
    }

    public void setTodaylucknum(HomeLuckNum todaylucknum) {
        this.todaylucknum = todaylucknum;
    }

    public void setTopadvert(SmAdvert topadvert) {
        this.topadvert = topadvert;
    }

    public void setWeather(MainViewWeatherJson weather) {
        this.weather = weather;
    }

    public void setWxcloth(WxCloth wxcloth) {
        this.wxcloth = wxcloth;
    }

    public void setXdjy(ZjrLiveJson xdjy) {
        this.xdjy = xdjy;
    }
}
