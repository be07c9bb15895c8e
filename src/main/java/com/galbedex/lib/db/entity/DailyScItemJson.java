/*
 * Plain holder for one day's item, kept as strings plus two flags. The class has two setJi
 * overloads that write different fields: a boolean goes to isJi and a String goes to ji. Which one
 * is chosen depends only on the argument type.
 */
package com.galbedex.lib.db.entity;

public class DailyScItemJson {

    private boolean isExtSelect;
    private String  yi;
    private String ji;
    private String shen;
    private String chong;
    private String numTime;
    private String lunarTime;
    /**
     * Read by isJi() and written by setJi(boolean).
     */
    private boolean isJi;

    public String getChong() {
        return chong;
    }

    public String getJi() {
        return ji;
    }

    public String getLunarTime() {
        return lunarTime;
    }

    public String getNumTime() {
        return numTime;
    }

    public String getShen() {
        return shen;
    }

    public String getYi() {
        return yi;
    }

    public boolean isExtSelect() {
        return isExtSelect;
    }

    public boolean isJi() {
        return isJi;
    }

    public void setChong(String chong) {
        this.chong = chong;
    }

    public void setExtSelect(boolean extSelect) {
        isExtSelect = extSelect;
    }

    /**
     * Writes the flag, not the ji string; setJi(true) leaves getJi() unchanged.
     */
    public void setJi(boolean ji) {
        isJi = ji;
    }

    public void setLunarTime(String lunarTime) {
        this.lunarTime = lunarTime;
    }

    public void setNumTime(String numTime) {
        this.numTime = numTime;
    }

    public void setShen(String shen) {
        this.shen = shen;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    /**
     * Writes the ji string; isJi() is unaffected.
     */
    public void setJi(String ji) {
        this.ji = ji;
    }
}
