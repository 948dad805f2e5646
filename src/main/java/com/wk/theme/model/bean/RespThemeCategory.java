/*
 * Wraps a list of ThemeCategoryBean. The list is null until setCategoryList runs, and the getter
 * hands back the stored list itself.
 */
package com.wk.theme.model.bean;

import java.util.List;

/** Server answer with the theme categories. */
public class RespThemeCategory {
    private List<ThemeCategoryBean> categoryList;

    public List<ThemeCategoryBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ThemeCategoryBean> categoryList) {
        this.categoryList = categoryList;
    }
}
