/*
 * A horizontal row of an optional icon and a white message on a coloured background, built in
 * code. setText clears the icon while setMessage keeps it, and setHighlighted switches between two
 * background colours.
 */
package com.wk.callmodule.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 权限引导提示：图标 + 文字，可高亮
 */
public class GuideToastView extends LinearLayout {

    private final ImageView iconView;
    private final TextView messageView;

    public GuideToastView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp turned into px by the screen density, used on all sides and as the gap between the
        // icon and the text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        addView(iconView);
        addView(messageView);
        // Starts in the normal, non-highlighted colours.
        setHighlighted(false);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setText(String text) {
        setIcon(null);
        messageView.setText(text);
    }

    public void setHighlighted(boolean highlighted) {
        setBackgroundColor(highlighted ? 0xFF2F80ED : 0xE6202A44);
        messageView.setTextColor(Color.WHITE);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
        // A null icon hides the ImageView with GONE, so it takes no space and the text starts
        // after only its own left padding.
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
    }
}
