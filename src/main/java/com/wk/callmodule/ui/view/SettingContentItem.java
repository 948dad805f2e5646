/*
 * A horizontal settings row built in code. The name comes from the android:text attribute in XML,
 * and the content text is set and read through setContent and getContent.
 */
package com.wk.callmodule.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置页内容行：左侧名称（android:text），右侧内容
 */
public class SettingContentItem extends LinearLayout {

    private final TextView contentView;

    public SettingContentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView nameView = new TextView(context);
        // Without android:text in the layout, the name stays empty.
        nameView.setText(array.getText(0));
        array.recycle();
        contentView = new TextView(context);
        contentView.setGravity(Gravity.END);
        // Zero width with weight 1 gives the name all the space the content leaves, which pushes
        // the content to the right edge.
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(contentView);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public CharSequence getContent() {
        return contentView.getText();
    }
}
