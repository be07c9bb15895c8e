package com.galbedex.lib.db.entity;

/**
 * What a web page asks of the "android_ad" JavaScript object: the unlock it names (name, zid), the
 * page to load once unlocked (resultUrl), and dialog "0" to skip the confirm dialog.
 */
public class SmWebAdvertJson {
    private String name;
    private String zid;
    private String resultUrl;
    private String dialog;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public String getDialog() {
        return dialog;
    }

    public void setDialog(String dialog) {
        this.dialog = dialog;
    }
}
