package com.galbedex.lib.db.entity;

import org.joda.time.LocalDate;

/**
 * 黄历 of one day, as the almanac page shows it. Plain bean; fields stay null until set.
 */
public class YellowMainJson {
    private LocalDate date;
    /** 农历, e.g. "甲辰(龙)年 正月初一" */
    private String nongli;
    /** 年月日干支, e.g. "甲辰年 丙寅月 甲辰日" */
    private String bznf;
    /** 今日宜 / 今日忌, terms separated by spaces */
    private String jrsy;
    private String jrsj;
    /** 冲煞, e.g. "冲狗(戊戌)煞南" */
    private String chongsha;
    /** 喜神, 财神, 福神 directions */
    private String xishen;
    private String caishen;
    private String fushen;
    /** 纳音五行, 值神, 建除, 星宿, 胎神, 彭祖百忌 */
    private String wuxing;
    private String zhishen;
    private String jianchu;
    private String xingxiu;
    private String taishen;
    private String pengzu;
    /** 吉神宜趋 / 凶神宜忌, separated by spaces */
    private String jishen;
    private String xiongshen;
    /** the solar term that begins this day, or null */
    private String jieqi;

    public LocalDate getDate() { return date; }
    public void setDate(LocalDate date) { this.date = date; }
    public String getNongli() { return nongli; }
    public void setNongli(String nongli) { this.nongli = nongli; }
    public String getBznf() { return bznf; }
    public void setBznf(String bznf) { this.bznf = bznf; }
    public String getJrsy() { return jrsy; }
    public void setJrsy(String jrsy) { this.jrsy = jrsy; }
    public String getJrsj() { return jrsj; }
    public void setJrsj(String jrsj) { this.jrsj = jrsj; }
    public String getChongsha() { return chongsha; }
    public void setChongsha(String chongsha) { this.chongsha = chongsha; }
    public String getXishen() { return xishen; }
    public void setXishen(String xishen) { this.xishen = xishen; }
    public String getCaishen() { return caishen; }
    public void setCaishen(String caishen) { this.caishen = caishen; }
    public String getFushen() { return fushen; }
    public void setFushen(String fushen) { this.fushen = fushen; }
    public String getWuxing() { return wuxing; }
    public void setWuxing(String wuxing) { this.wuxing = wuxing; }
    public String getZhishen() { return zhishen; }
    public void setZhishen(String zhishen) { this.zhishen = zhishen; }
    public String getJianchu() { return jianchu; }
    public void setJianchu(String jianchu) { this.jianchu = jianchu; }
    public String getXingxiu() { return xingxiu; }
    public void setXingxiu(String xingxiu) { this.xingxiu = xingxiu; }
    public String getTaishen() { return taishen; }
    public void setTaishen(String taishen) { this.taishen = taishen; }
    public String getPengzu() { return pengzu; }
    public void setPengzu(String pengzu) { this.pengzu = pengzu; }
    public String getJishen() { return jishen; }
    public void setJishen(String jishen) { this.jishen = jishen; }
    public String getXiongshen() { return xiongshen; }
    public void setXiongshen(String xiongshen) { this.xiongshen = xiongshen; }
    public String getJieqi() { return jieqi; }
    public void setJieqi(String jieqi) { this.jieqi = jieqi; }
}
