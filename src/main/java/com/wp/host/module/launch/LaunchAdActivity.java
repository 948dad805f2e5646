/*
 * Splash screen, reached through an ARouter path, that either forwards VIP users to a target route
 * or plays a StartupView and then may show an ad, at most three per day. onCreate and onNewIntent
 * both inject the routed extras and run handleIntent, which logs events and branches on VipStatus.
 * When the startup view finishes, checkAdAndNavigate either routes to targetUrl or loads the ad,
 * then finishes the activity. The daily cap is kept in MmkvStore as a count plus the time of the
 * last show.
 */
package com.wp.host.module.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.telravik.tool.utils.DelayedExecutor;
import com.telravik.tool.utils.DateUtils2;
import com.telravik.tool.utils.MmkvStore;
import com.telravik.tool.utils.NetworkChecker;
import com.telravik.tool.utils.StatusBarHelper;
import com.tools.base.utils.LogUtils2;
import com.wk.wallpaper.realpage.details.control.AdWorkerFactory;
import com.wk.wallpaper.view.ToastHelper;
import com.wp.host.R;
import com.wp.host.StringDecoder;
import com.wp.host.module.launch.widgets.StartupView;
import com.xm.ark.adcore.ad.listener.AdListenerAdapter;
import com.xm.ark.ext.AdWorker;

import unnamed.VipStatus;

/**
 * 启动广告页
 */
@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {
    /**
     * Only looked up and started for non-VIP users; it observes this activity's lifecycle.
     */
    StartupView startupView;
    AdWorker adController;

    @Autowired
    public String source = "";

    @Autowired
    public String targetUrl = "";

    @Autowired
    public String adPosition = StringDecoder.decryptLabel("");

    @Override
    public void onBackPressed() {
        //不允许返回
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
        ARouter.getInstance().inject(this);
        handleIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that injection and handleIntent read the new extras, not
        // those of the intent that created the activity.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        handleIntent();
    }

    /**
     * 检查广告是否显示
     */
    private void checkAdAndNavigate() {
        // An empty targetUrl selects the ad path; a non-empty one skips the ad entirely.
        if (targetUrl.isEmpty()) {
            //目标路由为空，处理广告
            {
                int adShowCount = MmkvStore.getInt(StringDecoder.decryptLabel(""), 0);
                // The stored time is that of the last ad shown, so a new day resets the count; for
                // example, a count of 3 stored yesterday becomes 0 today and an ad loads.
                if (DateUtils2.isSameDay(System.currentTimeMillis(), MmkvStore.getLong(StringDecoder.decryptLabel("")))) {
                    //没有过天使用当天展示次数
                } else {
                    //已过天，使用0
                    adShowCount = 0;
                }

                //检查广告是否展示次数
                if (adShowCount < 3) {
                    loadAd();
                }
            }
        } else {
            // 其他路由,直接放行
            ARouter.getInstance().build(Uri.parse(targetUrl)).navigation();
        }
        // Runs straight after loadAd starts, before any ad has loaded, which is why onAdLoaded
        // shows the ad on the top activity rather than on this one.
        finish();
    }

    private void loadAd() {
        adController = AdWorkerFactory.createSceneWorker(this, StringDecoder.decryptLabel(""), new AdListenerAdapter() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Uses whatever activity is on top at load time, since this splash has usually
                // already finished.
                adController.show(ActivityUtils.getTopActivity());
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                //保存广告显示次数
                int count = MmkvStore.getInt(StringDecoder.decryptLabel(""), 0);
                if (DateUtils2.isSameDay(System.currentTimeMillis(), MmkvStore.getLong(StringDecoder.decryptLabel("")))) {
                } else {
                    count = 0;
                }
                // Pre-increment stores the new count; for example, a count of 2 from today becomes
                // 3 and blocks further ads until the day changes.
                MmkvStore.putInteger(StringDecoder.decryptLabel(""), ++count);
                // The time is rewritten on every show, so the same-day check ties the count to the
                // day of the latest show.
                MmkvStore.putLong(StringDecoder.decryptLabel(""), System.currentTimeMillis());
            }
        });
        // Called only after adController is assigned, because onAdLoaded reads that field.
        adController.load();
    }

    /**
     * 处理Intent参数
     */
    private void handleIntent() {
        if (getIntent() != null) {
            if (getIntent().hasExtra(StringDecoder.decryptLabel(""))) {
                // An explicit extra here overrides the targetUrl value that injection set.
                targetUrl = getIntent().getStringExtra(StringDecoder.decryptLabel(""));
            }
            if (getIntent().hasExtra(StringDecoder.decryptLabel(""))) {
                LogUtils2.logEvent(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            }
            if (getIntent().hasExtra(StringDecoder.decryptLabel(""))) {
                LogUtils2.logEvent(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            }
        }

        if (source.equals(StringDecoder.decryptLabel(""))) {
            LogUtils2.logTrigger(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
        }

        // 深色模式图标
        StatusBarHelper.setStatusBarLight(this, false);

        // VIP users skip both the startup view and the ad; after 1000 ms navigateToTarget routes
        // if a target is set, then closes the splash.
        if (VipStatus.isVip()) {
            DelayedExecutor.runDelayed(() -> navigateToTarget(), 1000L);
        } else {
            startupView = findViewById(R.id.startupview);
            getLifecycle().addObserver(startupView);
            // The startup view's finish callback drives the choice between showing an ad and
            // routing.
            startupView.setFinishCallback(() -> checkAdAndNavigate());
            startupView.setAdPosition(adPosition);
            startupView.start();

            if (NetworkChecker.isEnabled()) {
                ToastHelper.show(StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * 跳转到目标页面
     */
    private void navigateToTarget() {
        // With no target, the splash simply closes.
        if (!targetUrl.isEmpty()) {
            ARouter.getInstance().build(Uri.parse(targetUrl)).navigation();
        }
        finish();
    }
}
