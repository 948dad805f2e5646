/*
 * Wraps a single ThemeBean in the composite field, null until setComposite runs.
 */
package com.wk.theme.model.bean;

/** Server answer with one theme. */
public class RespThemeDetail {
    private ThemeBean composite;

    public ThemeBean getComposite() {
        return composite;
    }

    public void setComposite(ThemeBean composite) {
        this.composite = composite;
    }
}
