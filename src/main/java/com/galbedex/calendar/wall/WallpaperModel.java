package com.galbedex.calendar.wall;

/**
 * One wallpaper the live wallpaper can show: its name and its default picture.
 */
public class WallpaperModel {
    private final String name;
    private final int defaultRes;

    public WallpaperModel(String name, int defaultRes) {
        this.name = name;
        this.defaultRes = defaultRes;
    }

    public String getName() {
        return name;
    }

    public int getDefaultRes() {
        return defaultRes;
    }
}
