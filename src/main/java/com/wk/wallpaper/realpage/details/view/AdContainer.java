package com.wk.wallpaper.realpage.details.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The detail page's ad area, handed to ActivityAdManager.
 */
public class AdContainer extends FrameLayout {

    public AdContainer(Context context) {
        super(context);
    }
}
