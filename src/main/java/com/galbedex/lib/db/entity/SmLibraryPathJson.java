package com.galbedex.lib.db.entity;

/**
 * One native library of a player as the server names it: its name ("ijkplayer" for
 * libijkplayer.so) and the address to download it from.
 */
public class SmLibraryPathJson {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
