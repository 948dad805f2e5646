/*
 * Plain data holder for a theme: id, name, cover and a list of WidgetsBean, each with a name, a
 * preview and a check flag. Every accessor only reads or writes its field, with no copying or
 * validation.
 */
package com.wk.theme.model.bean;

import java.util.List;

/**
 * A theme: its name, cover and the widgets it comes with.
 */
public class ThemeBean {
    private long id;
    private String name;
    private String cover;
    /**
     * Null until set. The getter returns the stored list itself, so changes to it show through
     * every holder of this bean.
     */
    private List<WidgetsBean> widgets;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<WidgetsBean> getWidgets() {
        return widgets;
    }

    public void setWidgets(List<WidgetsBean> widgets) {
        this.widgets = widgets;
    }

    /** A widget of the theme; check marks the one in use. */
    public static class WidgetsBean {
        private String name;
        private String preview;
        /**
         * False by default. Nothing here keeps only one widget checked.
         */
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPreview() {
            return preview;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
