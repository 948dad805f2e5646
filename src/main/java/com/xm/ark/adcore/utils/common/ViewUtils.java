package com.xm.ark.adcore.utils.common;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * 把视图从它的父布局中移除
     */
    public static void removeParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
