/*
 * Plain holder for one bottom tab as the server sends it: id, type, url, title, sort index and two
 * flags, with no logic beyond getters and setters.
 */
package com.wp.host.module.main.bean;

/**
 * 首页底部 tab: 服务端下发的 id、类型、网址、标题、排序; valid 为 false 的 tab 没有页面, 会被去掉
 */
public class MainTabBean {
    private int id;
    private int type;
    private String url;
    private String title;
    private int index;
    /**
     * Starts true, so a tab counts as valid unless setValid(false) is called; per the class note,
     * invalid tabs have no page and are dropped.
     */
    private boolean valid = true;
    /**
     * Starts false until setShowDefault(true) is called.
     */
    private boolean showDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isShowDefault() {
        return showDefault;
    }

    public void setShowDefault(boolean showDefault) {
        this.showDefault = showDefault;
    }
}
