package com.wk.wallpaper.bean;

/**
 * A wallpaper category as the wallpaper server lists it (fastjson bean); {@code select} marks the one shown.
 */
public class WallPaperCategoryBean {
    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelect() {
        return select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
