/*
 * Launch screen that injects routing extras, logs the launch source, links StartupView's finish to
 * navigateNext, and then starts the startup callback. The callback gets privacy consent through
 * ProtocolDialog and hands off to handleLaunch. handleLaunch either lets StartupView proceed at
 * once or runs initServices. initServices clears autoNavigate, which postpones proceeding until
 * the next onResume. navigateNext then opens MainActivity or routes to launchPage through ARouter,
 * and finishes.
 */
package com.wp.host.module.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.telravik.tool.core.bus.PreferenceStore;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.router.ProviderRouter;
import com.telravik.tool.utils.DebugLog;
import com.telravik.tool.utils.MmkvStore;
import com.telravik.tool.utils.StatusBarHelper;
import com.elravo.pushactivity.LocalNotificationJudge;
import com.tools.base.utils.DeviceUtils;
import com.tools.base.utils.LogUtils2;
import com.tools.base.viewmodel.SharedViewModels;
import com.wk.wallpaper.utils.WallpaperSaver;
import com.wp.host.R;
import com.wp.host.StringDecoder;
import com.wp.host.application.YourApplication;
import com.wp.host.module.launch.widgets.StartupView;
import com.wp.host.module.main.MainActivity;
import com.wp.host.module.main.MainViewModel;
import com.xm.ark.privacyAgreement.PrivacyAgreementCallback;

import unnamed.CoreProvider;
import unnamed.FlowState;
import unnamed.StartupCallback;
import unnamed.UserInfoManager;
import unnamed.VipStatus;
import unnamed.WallPaperConfig;
import unnamed.WechatAccount;

@Route(path = "/launch/LaunchActivity")
public class LaunchActivity extends AppCompatActivity implements StartupView.FinishCallback {
    private StartupView startupView;
    @Autowired(name = "track_event")
    public String trackEvent = "";
    @Autowired(name = "track_json")
    public String trackJson = "";
    @Autowired(name = "launch_page")
    public String launchPage = "";

    /**
     * While true, StartupView may proceed straight away; initServices sets it false so that the
     * next onResume calls proceed and sets it back to true. navigateNext also requires it before
     * deferring the main screen.
     */
    private boolean autoNavigate = true;

    private void initServices() {
        // Cleared first so that StartupView.proceed is postponed to the next onResume instead of
        // being called from handleLaunch.
        autoNavigate = false;

        PreferenceStore.observe(StringDecoder.decryptLabel(""), this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                DebugLog.logTaggedPair(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            }
        });

        WallpaperSaver.setWallpaper(this, DeviceUtils.isLimitedMode() ? WallPaperConfig.INSTANCE.buildHashedUrl(StringDecoder.decryptLabel("")) : WallPaperConfig.INSTANCE.buildSignedUrl(StringDecoder.decryptLabel("")));
        // Adds one to a stored integer counter.
        MmkvStore.putInteger(StringDecoder.decryptLabel(""), MmkvStore.getInt(StringDecoder.decryptLabel("")) + 1);
    }

    private void invokeRouteService() {
        CoreProvider coreProvider = ProviderRouter.getInstance().getCoreProvider();
        if (coreProvider != null) {
            coreProvider.initialize(YourApplication.getInstance().getApplicationContext(), true);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition once the launch screen closes.
        overridePendingTransition(0, 0);
    }

    public void navigateNext() {
        if (TextUtils.isEmpty(launchPage)) {
            Intent intent = new Intent(this, MainActivity.class);
            // ON_PAUSE's target state is STARTED and ON_STOP's is CREATED, so this catches a
            // paused or stopped activity. In that case, when autoNavigate is true and
            // FlowState.isDeferredStart holds, the MainActivity intent goes to
            // LaunchLifecycleCallbacks instead of being started. The early return also skips
            // finish, so the activity stays alive.
            if (autoNavigate && (getLifecycle().getCurrentState() == Lifecycle.Event.ON_PAUSE.getTargetState() || getLifecycle().getCurrentState() == Lifecycle.Event.ON_STOP.getTargetState()) && FlowState.isDeferredStart()) {
                LaunchLifecycleCallbacks.getInstance().setIntent(intent);
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
                return;
            }
            startActivity(intent);

        } else {
            // A non-empty launchPage is treated as a route URI; any substitution happens before it
            // is parsed and navigated to.
            if (launchPage.contains(StringDecoder.decryptLabel(""))) {
                launchPage = launchPage.replace(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            }
            ARouter.getInstance().build(Uri.parse(launchPage)).navigation();
        }
        // Reached on both the MainActivity and the ARouter path, but not on the deferred path
        // above.
        finish();
    }

    private final StartupCallback launchCallback = new StartupCallback() {
        @Override
        public boolean hasAgreed() {
            return DeviceUtils.isPrivacyAgreed();
        }

        @Override
        public void showProtocol(PrivacyAgreementCallback callback) {
            ProtocolDialog protocolDialog = new ProtocolDialog(LaunchActivity.this);
            // onAgree passes false to the callback and onDisagree passes true.
            protocolDialog.setListener(new ProtocolDialog.ProtocolListener() {
                @Override
                public void onAgree() {
                    callback.onResult(false);
                }

                @Override
                public void onDisagree() {
                    callback.onResult(true);
                }
            });
            protocolDialog.show();
        }

        @Override
        public void onLaunch(boolean hasAgreement) {
            handleLaunch(hasAgreement);
        }

        @Override
        public void loadAd() {
        }
    };

    /**
     * Stores routeModel, then picks one of three paths that end in either initServices or
     * startupView.proceed. When routeModel is false, it also initializes the core provider at the
     * end.
     */
    protected void handleLaunch(boolean routeModel) {
        if (!TextUtils.isEmpty(WechatAccount.getUserId())) {
            SharedViewModels.userInfoEvent.post(null);
        }
        MainViewModel mainViewModel = new MainViewModel();
        mainViewModel.disposeRepository();
        MmkvStore.putBoolean(StringDecoder.decryptLabel(""), routeModel);

        // With service disabled, flow blocked or a VIP user, no user info is requested and startup
        // proceeds immediately.
        if (!DeviceUtils.isServiceEnabled() || FlowState.isBlocked() || VipStatus.isVip()) {
            startupView.proceed();
        } else if (!WechatAccount.isLoggedIn()) {
            // Not logged in: user info is fetched asynchronously, and each callback decides
            // between initServices and proceed. On success VIP status is rechecked first, since it
            // is read after the fetch.
            UserInfoManager.requestUserInfo(new IResponse<Object>() {
                @Override
                public void onFailure(String e, String errorMsg) {
                    // && binds tighter than ||, so this reads: service enabled, or limited mode
                    // with the stored counter equal to 0.
                    if (DeviceUtils.isServiceEnabled() || DeviceUtils.isLimitedMode() && MmkvStore.getInt(StringDecoder.decryptLabel("")) == 0) {
                        initServices();
                    } else {
                        startupView.proceed();
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    if (!VipStatus.isVip() && (DeviceUtils.isServiceEnabled() || DeviceUtils.isLimitedMode() && MmkvStore.getInt(StringDecoder.decryptLabel("")) == 0)) {
                        initServices();
                    } else {
                        startupView.proceed();
                    }
                }
            });
        } else {
            if (DeviceUtils.isServiceEnabled() || DeviceUtils.isLimitedMode() && MmkvStore.getInt(StringDecoder.decryptLabel("")) == 0) {
                initServices();
            } else {
                startupView.proceed();
            }
        }
        // Runs on every path, without waiting for the user-info request above to finish.
        LocalNotificationJudge.Companion.judge();

        LogUtils2.logProperty(StringDecoder.decryptLabel(""), AppUtils.isAppInstalled(StringDecoder.decryptLabel("")) ? StringDecoder.decryptLabel("") : StringDecoder.decryptLabel(""));
        LogUtils2.logProperty(StringDecoder.decryptLabel(""), AppUtils.isAppInstalled(StringDecoder.decryptLabel("")) ? StringDecoder.decryptLabel("") : StringDecoder.decryptLabel(""));
        if (!routeModel) {
            invokeRouteService();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, false);
        // Injection precedes any use of launchPage and the track fields, which navigateNext reads
        // later.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_launch);
        // With the extra present, its value is compared against two labels, each of which logs its
        // own event; without it, a default event is logged.
        if (getIntent().getStringExtra(StringDecoder.decryptLabel("")) != null) {
            String type = getIntent().getStringExtra(StringDecoder.decryptLabel(""));
            if (type.equals(StringDecoder.decryptLabel(""))) {
                LogUtils2.logEvent(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            }
            if (type.equals(StringDecoder.decryptLabel(""))) {
                LogUtils2.logEvent(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            }
        } else {
            LogUtils2.logEvent(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
        }
        startupView = findViewById(R.id.startupview);

        // The view follows the activity's lifecycle. The anonymous callback installed below, not
        // the activity's own empty onStartupFinished, is what reaches navigateNext.
        getLifecycle().addObserver(startupView);
        startupView.setFinishCallback(new StartupView.FinishCallback() {
            @Override
            public void onStartupFinished() {
                LaunchActivity.this.navigateNext();
            }
        });

        // Store the current time once, while no value has been saved yet
        if (MmkvStore.getLong(StringDecoder.decryptLabel("")) == 0) {
            MmkvStore.putLong(StringDecoder.decryptLabel(""), System.currentTimeMillis());
        }
        // Started only after startupView and its finish callback are wired, because handleLaunch
        // may call proceed on it right away.
        launchCallback.start(this);
        LogUtils2.logProperty(StringDecoder.decryptLabel(""), WechatAccount.isLoggedIn() ? StringDecoder.decryptLabel("") : StringDecoder.decryptLabel(""));
        LogUtils2.logProperty(StringDecoder.decryptLabel(""), VipStatus.isVip() ? StringDecoder.decryptLabel("") : StringDecoder.decryptLabel(""));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);

    }

    @Override
    public void onStartupFinished() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.logTaggedPair(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
        // Pairs with initServices: the first resume after autoNavigate was cleared lets
        // StartupView proceed and re-arms the flag; while the flag is true, resumes do nothing
        // here.
        if (!autoNavigate) {
            startupView.proceed();
            autoNavigate = true;
        }
    }
}
