/*
 * Plain data holder for a category: its id, name and a check flag, with accessors that only read
 * and write the fields.
 */
package com.wk.theme.model.bean;

/**
 * A theme category (one tab of the theme home).
 */
public class ThemeCategoryBean {
    private long categoryId;
    private String name;
    /**
     * False by default. No code here clears the other categories when one is checked.
     */
    private boolean check;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
