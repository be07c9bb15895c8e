/*
 * Holds the discover tab's data: two lists of SmAdvert and a Bottom section. In Bottom, items
 * holds the entries as received and list holds Smmaintip objects made from them. Any field may be
 * null until it is set.
 */
package com.galbedex.lib.db.entity;

import java.util.List;

/**
 * The discover tab: top banner, tool entries and the item list at the bottom.
 */
public class MainFindJson {
    private List<SmAdvert> banner;
    private List<SmAdvert> tools;
    private Bottom bottom;

    public List<SmAdvert> getBanner() { return banner; }
    public void setBanner(List<SmAdvert> banner) { this.banner = banner; }
    public List<SmAdvert> getTools() { return tools; }
    public void setTools(List<SmAdvert> tools) { this.tools = tools; }
    public Bottom getBottom() { return bottom; }
    public void setBottom(Bottom bottom) { this.bottom = bottom; }

    /**
     * Setting items does not change list; the two are set separately.
     */
    public static class Bottom {
        private List<Item> items;
        /** Filled from items by the view model. */
        private List<Smmaintip> list;

        public List<Item> getItems() { return items; }
        public void setItems(List<Item> items) { this.items = items; }
        public List<Smmaintip> getList() { return list; }
        public void setList(List<Smmaintip> list) { this.list = list; }
    }

    /**
     * Item has getters but no setters, so its fields can only be filled from outside its methods;
     * until then each getter returns null.
     */
    public static class Item {
        /**
         * An Integer rather than an int, so a missing id stays null, and unboxing a null id into
         * an int throws.
         */
        private Integer id;
        private String name;
        private String content;
        private String imgurl;
        private String path;

        public Integer getId() { return id; }
        public String getName() { return name; }
        public String getContent() { return content; }
        public String getImgurl() { return imgurl; }
        public String getPath() { return path; }
    }
}
