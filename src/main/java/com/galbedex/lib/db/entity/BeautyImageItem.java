package com.galbedex.lib.db.entity;

/**
 * One picture of the beauty-image gallery: its title, address and the counts shown on it. In the
 * gallery's list an item stands for a category (id, its number of pictures and its cover).
 */
public class BeautyImageItem {
    private int id;
    private int num;
    private int looknum;
    private String title;
    private String imgurl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getLooknum() {
        return looknum;
    }

    public void setLooknum(int looknum) {
        this.looknum = looknum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
