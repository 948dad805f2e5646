/*
 * ViewPager that ignores touch: both touch hooks return false, so swipes never change the page and
 * pages change only through setCurrentItem, such as from the tab bar.
 */
package com.wp.host.module.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能手势滑动的 ViewPager, 只通过底部 tab 切换页面
 */
public class NoSlideViewPager extends ViewPager {

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touch events to the child views instead of taking them for
        // paging.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
