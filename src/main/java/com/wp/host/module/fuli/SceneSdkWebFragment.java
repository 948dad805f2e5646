/*
 * Hosts a SceneWebFragment as a lazily created child, loading it once the view exists and the
 * fragment is visible, as both onActivityCreated and setUserVisibleHint may trigger. It also
 * watches the child's lifecycle. On the child's first resume, it locates the SceneSdkWebView in
 * the child's layout and installs a CustomWebInterface on it. Visibility hints are forwarded to
 * the child, and back presses go to it first.
 */
package com.wp.host.module.fuli;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telravik.tool.base.fragment.AbstractFragment;
import com.tools.base.sdk.CustomWebInterface;
import com.wp.host.R;
import com.wp.host.StringDecoder;
import com.wp.host.databinding.FragmentFuliWrapperBinding;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.adcore.web.SceneWebFragment;

public class SceneSdkWebFragment extends AbstractFragment<FragmentFuliWrapperBinding> {
    /**
     * Stays null until the child first resumes; after that it holds the child's web view with the
     * custom interface already set.
     */
    public SceneSdkWebView webView;
    private View contentView;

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

    private void addWebViewListener(SceneWebFragment webFragment) {
        // Observes the child's lifecycle, not this fragment's, because the web view belongs to the
        // child's own view hierarchy, which is only looked up once the child has resumed.
        webFragment.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                // The null check limits the lookup and the interface setup to the first resume;
                // later resumes keep the same view and interface.
                if (SceneSdkWebFragment.this.webView == null) {
                    // Reads the outer webFragment field rather than the parameter; they are the
                    // same object because loadWebFragment assigns the field before registering.
                    // The cast fails if the view with that id is not a SceneSdkWebView.
                    SceneSdkWebFragment.this.webView = (SceneSdkWebView) SceneSdkWebFragment.this.webFragment.findViewById(R.id.sign_fuli_webview);
                    SceneSdkWebFragment.this.webView.setCustomWebInterface(new CustomWebInterface());
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Gates loading: a visibility hint that arrives before the view exists is ignored, and
        // onActivityCreated then performs the load.
        viewCreated = true;
    }

    @Override
    protected void initData() {
    }

    protected void loadWebFragment() {
        // Ensures only one child is ever created and added, however many times visibility toggles.
        if (webFragment == null) {
            webFragment = SceneWebFragment.newInstance();
            readArguments();
            // Registers the observer on the new child before it is added, so the child's first
            // resume runs the web view setup.
            addWebViewListener(webFragment);
            webFragment.setUrl(url);
            // commitAllowingStateLoss allows the add even after the host's state has been saved.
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
        // Returns false while no child exists, leaving the back press to the host.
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
        // Runs after the possible load above, so a freshly created child also gets the current
        // hint.
        if (webFragment != null) {
            webFragment.setUserVisibleHint(isVisibleToUser);
        }
    }
}
