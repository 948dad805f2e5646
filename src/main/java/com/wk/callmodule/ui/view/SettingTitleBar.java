/*
 * A title bar built in code, with a back ImageView and a title TextView side by side. Callers set
 * the title text and colour and the back button's click listener.
 */
package com.wk.callmodule.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wk.callmodule.R;

/**
 * 设置页标题栏：返回按钮（iv_back）+ 标题
 */
public class SettingTitleBar extends LinearLayout {

    private final ImageView backButton;
    private final TextView titleView;

    public SettingTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        // Gives the back button the iv_back id, so it can be found with findViewById like an
        // inflated view.
        backButton.setId(R.id.iv_back);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setContentDescription(context.getString(R.string.callshow_back));
        titleView = new TextView(context);
        // 18 here is in sp, the unit that setTextSize(float) uses.
        titleView.setTextSize(18);
        addView(backButton);
        addView(titleView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Colours the title only; the back icon keeps its own colours.
     */
    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
