/*
 * FragmentPagerAdapter over a list the caller supplies through setFragments; page count and pages
 * come straight from that list.
 */
package com.tools.base.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telravik.tool.base.fragment.AbstractFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页各 tab 的页面
 */
public class MainSectionsPagerAdapter extends FragmentPagerAdapter {
    private final List<AbstractFragment<?>> fragments = new ArrayList<>();

    public MainSectionsPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Replaces the list in place without calling notifyDataSetChanged, so a ViewPager already
     * using this adapter needs that call afterwards.
     */
    public void setFragments(List<? extends AbstractFragment<?>> list) {
        fragments.clear();
        fragments.addAll(list);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
