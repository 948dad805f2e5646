/*
 * TabLayout for the main screen's bottom tabs. setTabData keeps a copy of the tab list for lookup
 * through getTabBean, while updateTabs puts a custom title view on the tabs that already exist.
 * updateTabs does nothing until setFragmentAdapter has been called, because the adapter limits how
 * many tabs are touched.
 */
package com.wp.host.module.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.google.android.material.tabs.TabLayout;
import com.tools.base.ui.MainSectionsPagerAdapter;
import com.wp.host.databinding.ViewMainTabBinding;
import com.wp.host.module.main.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部 tab 栏: 每个页面一个 tab, 显示其 tab 数据的标题
 */
public class MainTabView extends TabLayout {
    private final List<MainTabBean> tabBeans = new ArrayList<>();
    private MainSectionsPagerAdapter fragmentAdapter;

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(List<MainTabBean> list) {
        tabBeans.clear();
        // Copies the entries, so later changes to the caller's list do not reach tabBeans.
        tabBeans.addAll(list);
    }

    public MainTabBean getTabBean(int position) {
        // Returns null for an out-of-range position instead of throwing.
        return position >= 0 && position < tabBeans.size() ? tabBeans.get(position) : null;
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter adapter) {
        fragmentAdapter = adapter;
    }

    public void updateTabs(List<MainTabBean> list) {
        // Only positions that have both a page and a tab are updated, and with no adapter the
        // count is 0. Example: 4 pages, 5 tabs and a list of 3 titles update tabs 0 to 2.
        int count = fragmentAdapter == null ? 0 : Math.min(fragmentAdapter.getCount(), getTabCount());
        for (int i = 0; i < count && i < list.size(); i++) {
            // Each call inflates a fresh view, which replaces any custom view set by an earlier
            // call.
            ViewMainTabBinding binding = ViewMainTabBinding.inflate(LayoutInflater.from(getContext()));
            binding.tabName.setText(list.get(i).getTitle());
            getTabAt(i).setCustomView(binding.getRoot());
        }
    }
}
