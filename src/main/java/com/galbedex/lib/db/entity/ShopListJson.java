package com.galbedex.lib.db.entity;

import java.util.List;

/**
 * The zero-buy shopping list of one activity (acid): its categories in order, each with its goods.
 */
public class ShopListJson {
    private List<Category> list;

    public List<Category> getList() {
        return list;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }

    /** One category: its title (the tab's text) and its goods. */
    public static class Category {
        private String title;
        private List<Goods> goods;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
        }
    }

    /** One of the goods: what its row shows and the address opened for it. */
    public static class Goods {
        private String title;
        private String subtitle;
        private String value;
        private String imgurl;
        private String path;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
