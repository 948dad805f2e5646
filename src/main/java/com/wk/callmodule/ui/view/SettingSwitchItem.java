/*
 * A Switch for settings rows, inflated from XML; isSwitchOn reports whether it is checked.
 */
package com.wk.callmodule.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 设置页开关行：点击先切换开关，再通知点击监听
 */
public class SettingSwitchItem extends Switch {

    public SettingSwitchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSwitchOn() {
        return isChecked();
    }
}
