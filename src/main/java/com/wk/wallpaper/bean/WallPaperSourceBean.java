/*
 * Plain data holder for one page of wallpaper sources: the page count and a list of RecordsBean.
 * Each record describes one item with its id, type, image addresses, title, category and several
 * flags. All accessors only read or write their fields.
 */
package com.wk.wallpaper.bean;

import java.util.List;

/**
 * One page of wallpaper sources as the wallpaper server sends it (fastjson bean).
 */
public class WallPaperSourceBean {
    /**
     * Primitive fields default to 0 or false and object fields to null, so an answer missing a key
     * leaves that default in place.
     */
    private int pages;
    /**
     * The getter returns the stored list itself, not a copy.
     */
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Mutable per item, so flags such as adFail can still be changed through the setters after
     * parsing.
     */
    public static class RecordsBean {
        private int id;
        private int type;
        private String sourceUrl;
        private String sourceUrlSmall;
        private String title;
        private boolean payEnable;
        private int categoryId;
        private String categoryName;
        private boolean newUser;
        private boolean adType;
        private boolean adFail;
        /**
         * Typed as Object, so any value can be stored and readers must cast it themselves.
         */
        private Object mBannerBean;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isPayEnable() {
            return payEnable;
        }

        public void setPayEnable(boolean payEnable) {
            this.payEnable = payEnable;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        public boolean isAdType() {
            return adType;
        }

        public void setAdType(boolean adType) {
            this.adType = adType;
        }

        public boolean isAdFail() {
            return adFail;
        }

        public void setAdFail(boolean adFail) {
            this.adFail = adFail;
        }

        /**
         * Named getmBannerBean and setmBannerBean, so under JavaBeans naming the property is
         * mBannerBean, matching the field.
         */
        public Object getmBannerBean() {
            return mBannerBean;
        }

        public void setmBannerBean(Object mBannerBean) {
            this.mBannerBean = mBannerBean;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
