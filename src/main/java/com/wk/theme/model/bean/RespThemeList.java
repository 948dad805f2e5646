package com.wk.theme.model.bean;

import java.util.List;

/** Server answer with a page of themes. */
public class RespThemeList {
    private List<ThemeBean> data;

    public List<ThemeBean> getData() {
        return data;
    }

    public void setData(List<ThemeBean> data) {
        this.data = data;
    }
}
