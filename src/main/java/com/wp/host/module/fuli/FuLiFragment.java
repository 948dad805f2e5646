/*
 * Hosts a SceneWebFragment as a child inside the wrapper layout and creates it lazily, only once
 * the view exists and this fragment is visible to the user. Both onActivityCreated and
 * setUserVisibleHint can trigger loadWebFragment, and the null check on webFragment keeps that to
 * a single child. Visibility changes are then forwarded to the child, and back presses are offered
 * to it first.
 */
package com.wp.host.module.fuli;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telravik.tool.base.fragment.AbstractFragment;
import com.wp.host.R;
import com.wp.host.StringDecoder;
import com.wp.host.databinding.FragmentFuliWrapperBinding;
import com.xm.ark.adcore.web.SceneWebFragment;

public class FuLiFragment extends AbstractFragment<FragmentFuliWrapperBinding> {
    private String title;
    private String url;

    private SceneWebFragment webFragment;

    private boolean userVisible;
    private boolean paused = false;
    private boolean viewCreated = false;

    private void readArguments() {
        if (getArguments() != null) {
            this.title = getArguments().getString(StringDecoder.decryptLabel(""), "");
            this.url = getArguments().getString(StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void initView() {
        // Gates loading: a visibility hint that arrives before the view exists does nothing, and
        // the load then happens in onActivityCreated instead.
        viewCreated = true;
    }

    @Override
    protected void initData() {
    }

    protected void loadWebFragment() {
        // Makes the two entry points idempotent, so a second call neither rereads the arguments
        // nor adds a duplicate child.
        if (webFragment == null) {
            webFragment = SceneWebFragment.newInstance();
            readArguments();
            webFragment.setUrl(url);
            // commitAllowingStateLoss lets the add go through even if visibility changes after the
            // host's state has been saved.
            getChildFragmentManager().beginTransaction().add(R.id.fuli_fr_container, webFragment, StringDecoder.decryptLabel("")).commitAllowingStateLoss();
        }
    }

    @Override
    protected FragmentFuliWrapperBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentFuliWrapperBinding.inflate(inflater);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && viewCreated) {
            loadWebFragment();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false while no child exists, so the host handles the back press itself.
        return webFragment != null && webFragment.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (userVisible && viewCreated) {
            loadWebFragment();
        }
        // Runs after the load above, so a child created by this very call also receives the
        // current hint.
        if (webFragment != null) {
            webFragment.setUserVisibleHint(isVisibleToUser);
        }
    }
}
