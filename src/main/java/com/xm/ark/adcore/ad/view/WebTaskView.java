/*
 * Shows a timed web-browsing task card whose progress bar fills as the host reports elapsed time,
 * then requests a reward and swaps the small envelope for the reward amount. The host calls onTick
 * with elapsed milliseconds, start once to allow the request, and release on teardown. An award
 * request goes out only after both start has run and the progress view has reported completion, in
 * either order. A fetch with no result raises a retry flag after 3 seconds, and the next onTick
 * acts on it once the network is connected.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.wp.host.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.web.net.Award;
import com.xm.ark.adcore.web.net.WebViewNetController;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.AdDailyGate;
import unnamed.Result;
import unnamed.ValueConsumer;

public class WebTaskView extends ConstraintLayout {
    /**
     * Full task length of 20000 ms; onTick turns elapsed time into a percentage of this value.
     */
    private static final long TOTAL_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(20);

    private TextView descriptionText;
    private WebTaskProgressView progressView;
    private RelativeLayout bigEnvelopeLayout;
    private TextView rewardAmountText;
    private TextView rewardItemText;
    private Group rewardGroup;
    private GifImageView starGifView;
    private ImageView smallEnvelope;

    private WebViewNetController netController;

    /**
     * Set to 5000 during construction, so a first tick of 1000 ms shows 6000 / 20000 * 100 = 30
     * percent.
     */
    private long elapsedMillis = 0;
    /**
     * Set by the progress view's completion callback; once true, onTick stops advancing the bar.
     */
    private boolean countdownDone = false;
    private boolean started = false;
    /**
     * Raised by resumeRunnable after a fetch with no result and cleared by onTick when it retries.
     */
    private boolean pendingRequest = false;
    /**
     * True only after a reward with nonzero coins and a coin name was shown; blocks every later
     * request.
     */
    private boolean awarded = false;
    /**
     * Set by release; both fetch callbacks check it so no view changes happen after teardown.
     */
    private boolean stopped;

    /**
     * Only raises the flag; the retry itself waits for the next onTick with a connected network.
     */
    private Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            pendingRequest = true;
        }
    };

    public WebTaskView(Context context) {
        super(context);
        initViews();
    }

    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WebTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor runs this: it inflates the layout into this view, binds the children,
     * creates the network controller, hooks the completion callback and starts the intro
     * animation.
     */
    private void initViews() {
        setBackgroundResource(R.drawable.scenesdk_web_activity_common_web_task_view_bg);
        LayoutInflater.from(getContext()).inflate(R.layout.scenesdk_web_activity_common_webview_task_view, this, true);
        descriptionText = findViewById(R.id.webview_task_view_description);
        progressView = findViewById(R.id.webview_task_view_proress_view);
        bigEnvelopeLayout = findViewById(R.id.webview_task_view_red_envelope_big_parent);
        rewardAmountText = findViewById(R.id.webview_task_view_rewardamount);
        rewardItemText = findViewById(R.id.webview_task_view_rewarditem);
        rewardGroup = findViewById(R.id.webview_task_view_gifview_group);
        starGifView = findViewById(R.id.webview_task_view_gifview);
        smallEnvelope = findViewById(R.id.webview_task_view_red_envelope_small);

        netController = new WebViewNetController(getContext());

        descriptionText.setText(Html.fromHtml(StringDecoder.decryptLabel("")));
        // A GIF load failure is only logged, leaving the star view without a drawable.
        try {
            GifDrawable fromResource = new GifDrawable(getResources(), R.mipmap.scenesdk_webview_task_view_star);
            starGifView.setImageDrawable(fromResource);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This callback is the only place countdownDone becomes true.
        progressView.setCompleRunnable(new Runnable() {
            @Override
            public void run() {
                onCountdownComplete();
            }
        });

        startProgressAnimation();
    }

    /**
     * 初始进度动画：2秒内从0走到17
     */
    private void startProgressAnimation() {
        // Jumps the time counter ahead while the bar itself animates from 0 to 17 over 2 seconds.
        elapsedMillis = 5000;
        ValueAnimator progressAnimator = ObjectAnimator.ofFloat(0, 17);
        progressAnimator.setDuration(2000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                progressView.setProgressWithAnim(value);
            }
        });
        progressAnimator.start();
    }

    /**
     * 展示奖励金额，大红包放大、小红包缩小
     */
    private void showReward(Award award) {

        // The daily gate date is saved here even when the early return below follows.
        if (award.isAwardMoreThanLimit()) {
            AdDailyGate.saveShowDate();
        }
        int awardCoin = award.getAwardCoin();
        String coinName = award.getCoinName();
        // Returning here leaves awarded false, so a later request can still be sent.
        if (awardCoin == 0 || TextUtils.isEmpty(coinName)) {
            return;
        }
        this.awarded = true;
        rewardGroup.setVisibility(View.VISIBLE);
        rewardAmountText.setText(String.format(Locale.CHINA, StringDecoder.decryptLabel(""), awardCoin));
        rewardItemText.setText(coinName);
        // Runs 0 to 1 over 500 ms: the big envelope grows from nothing while the small one shrinks
        // to nothing, both at half scale at 0.5.
        ValueAnimator viewAnimator = ValueAnimator.ofFloat(0, 1);
        viewAnimator.setDuration(500);

        viewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                bigEnvelopeLayout.setScaleX(value);
                bigEnvelopeLayout.setScaleY(value);
                smallEnvelope.setScaleY(1 - value);
                smallEnvelope.setScaleX(1 - value);
            }
        });
        viewAnimator.start();
        ToastUtils.showSingleToast(getContext(), String.format(Locale.CHINA, StringDecoder.decryptLabel(""), awardCoin, coinName));
    }

    /**
     * 进度条走完
     */
    private void onCountdownComplete() {
        countdownDone = true;
        if (started) {
            requestAward();
        }
    }

    private void resetToEnvelope() {
        smallEnvelope.setVisibility(View.VISIBLE);
        rewardGroup.setVisibility(View.INVISIBLE);
        countdownDone = false;
    }

    /**
     * 请求任务奖励，失败时3秒后标记为待重试
     */
    private void requestAward() {
        // Skips the network call once a reward has been shown.
        if (awarded) {
            return;
        }
        netController.fetchAward(new ValueConsumer<Result<Award>>() {

            @Override
            public void accept(Result<Award> response) {
                response.ifPresentOrElse(new ValueConsumer<Award>() {
                    @Override
                    public void accept(Award award) {
                        if (stopped) {
                            return;
                        }
                        // Any failure code other than 10000 hides the whole card and saves the
                        // gate date; code 10000 leaves it visible with no retry scheduled.
                        if (award.isSuccess()) {
                            showReward(award);
                        } else {
                            if (award.getCode() != 10000) {
                                setVisibility(GONE);
                                AdDailyGate.saveShowDate();
                            }
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // Reached when the result holds no award; schedules the retry flag instead
                        // of retrying at once.
                        if (stopped) {
                            return;
                        }
                        postDelayed(resumeRunnable, 3000);
                    }
                });
            }
        });
    }

    private void setProgress(int prgress) {
        progressView.setProgressWithAnim(prgress);
    }

    public void start() {
        // Repeat calls do nothing; if the progress already finished, the request is sent now,
        // otherwise onCountdownComplete sends it.
        if (started) {
            return;
        }
        started = true;
        if (countdownDone) {
            requestAward();
        }
    }

    public void onTick(long millis) {
        // Checked before the countdownDone return so retries still run after the bar is full.
        if (pendingRequest && NetUtil.isNetworkConnected(getContext())) {
            pendingRequest = false;
            requestAward();
        }
        if (countdownDone) {
            return;
        }
        elapsedMillis += millis;
        // Clamping keeps the percentage at 100 at most; 25000 ms becomes 20000 ms.
        if (elapsedMillis > TOTAL_DURATION_MILLIS) {
            elapsedMillis = TOTAL_DURATION_MILLIS;
        }
        // For example 15000 ms gives 15000 / 20000 * 100 = 75.
        setProgress((int) ((elapsedMillis * 1.0 / TOTAL_DURATION_MILLIS) * 100));
    }

    public void release() {
        // Setting this first makes any fetch result that arrives later a no-op, and removing the
        // posted runnable stops a scheduled retry.
        stopped = true;
        if (progressView != null) {
            progressView.cancelAnimation();
        }
        if (resumeRunnable != null) {
            removeCallbacks(resumeRunnable);
        }
    }
}
