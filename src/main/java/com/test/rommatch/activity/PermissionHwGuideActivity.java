/*
 * Shows a guide screen with the name and icon AppUtils3 returns for this package, two tip texts
 * partly colored in the theme color, four switches and a finger image that loops through an
 * animation. onCreate binds the views and calls startGuideAnimation, which builds the animators
 * once; the listener chain in the sibling classes then moves the finger step by step, flips the
 * switches and restarts the loop through startAfterDelay and the shared handler. onDestroy drops
 * pending handler posts and cancels every animator with its listeners so no step fires after the
 * screen is gone.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.util.AppContextHolder;
import com.test.rommatch.util.RomToastHelper;
import com.test.rommatch.view.Switch;
import com.wp.host.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils3;
import unnamed.DensityUtils;
import unnamed.ResourceHelper;

public class PermissionHwGuideActivity extends AppCompatActivity {
    /**
     * Package-private so the guide listeners can check and uncheck them as the finger reaches each
     * switch.
     */
    Switch switchBtn1;
    Switch switchBtn2;
    Switch switchBtn3;
    Switch switchBtn4;
    ImageView guideFinger;
    private TextView tipsTextOne;
    private TextView tipsTextTwo;

    /**
     * Null until the first startGuideAnimation; ResetGuideListener replays this same set on each
     * pass.
     */
    AnimatorSet animatorSet;
    /**
     * Created while the activity is constructed, so it posts to the main thread and every delayed
     * step runs there; onDestroy clears it.
     */
    Handler handler = new Handler();
    /**
     * Holds every ObjectAnimator made for the guide so cancelAnimations can stop them; the set is
     * tracked separately.
     */
    private List<ObjectAnimator> animators = new ArrayList<>(10);

    /**
     * NEW_TASK lets callers start the screen from a context that is not an activity, such as the
     * application context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionHwGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Every step of the guide waits 200 ms here before attaching its listener and starting; a
     * runnable that has not run yet is removed by onDestroy.
     */
    final void startAfterDelay(ObjectAnimator objectAnimator, Animator.AnimatorListener animatorListener) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                objectAnimator.addListener(animatorListener);
                objectAnimator.start();
            }
        }, 200);
    }

    /**
     * Listeners are removed before cancel because cancelling a running animator also calls
     * onAnimationEnd, which would otherwise start the next guide step.
     */
    private void cancelAnimations() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
        }

        // Each animator is cancelled on its own because the downward step animators are not part
        // of the set.
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
        }
    }

    private void startGuideAnimation() {
        // Returns early when the screen is already going away, so no animation starts on a closing
        // window.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        guideFinger.setTranslationX(0);
        guideFinger.setTranslationY(0);

        // 步骤列举:
        // 1，开关一
        // 2，开关二
        // 3，开关三
        // 4，开关四
        // 5，回到开关一
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            // 速度
            animatorSet.setInterpolator(new LinearInterpolator());
            // Values are converted from dp so the finger path matches the layout on any screen
            // density; each animator below runs from its first value to its second.
            float x10 = DensityUtils.dpToPx(10);
            ObjectAnimator step1XAnimator10 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decryptLabel(""), x10, 0);
            // 时长
            step1XAnimator10.setDuration(600L);
            animators.add(step1XAnimator10);

            // 坐标偏移
            float x = -DensityUtils.dpToPx(100);
            ObjectAnimator step1XAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decryptLabel(""), x, 0);
            // 时长
            step1XAnimator.setDuration(600L);
            animators.add(step1XAnimator);

            // 坐标偏移
            float yDown = DensityUtils.dpToPx(142);
            ObjectAnimator yDownAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decryptLabel(""), 0, yDown);
            // 时长
            yDownAnimator.setDuration(1000L);
            animators.add(yDownAnimator);

            // 坐标
            float y = DensityUtils.dpToPx(138);
            float y1 = DensityUtils.dpToPx(182);
            // The three downward steps run 138 to 182, 182 to 227 and 227 to 274 dp, a gap of 44
            // to 47 dp per switch.
            ObjectAnimator step2YAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decryptLabel(""), y, y1);
            // 时长
            step2YAnimator.setDuration(500L);
            animators.add(step2YAnimator);


            float y12 = DensityUtils.dpToPx(227);
            ObjectAnimator step3YAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decryptLabel(""), y1, y12);
            // 时长
            step3YAnimator.setDuration(500L);
            animators.add(step3YAnimator);

            float y13 = DensityUtils.dpToPx(274);
            ObjectAnimator step4YAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decryptLabel(""), y12, y13);
            // 时长
            step3YAnimator.setDuration(500L);
            animators.add(step4YAnimator);

            // 坐标偏移
            ObjectAnimator step4XAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decryptLabel(""), 0, x);
            // 时长
            step3YAnimator.setDuration(500L);
            animators.add(step4XAnimator);

            // Only the two horizontal animators belong to the set and they run together for 600
            // ms, so the set's end, which drives GuideAnimatorListener, comes after 600 ms.
            animatorSet.play(step1XAnimator10).with(step1XAnimator);
            // This listener heads the whole chain; every later step reaches the animators and the
            // activity through it.
            animatorSet.addListener(new GuideAnimatorListener(this, yDownAnimator, step2YAnimator, step3YAnimator, step4YAnimator, step4XAnimator, step1XAnimator10, step1XAnimator));
        }
        animatorSet.start();
    }

    @Override
    public void finish() {
        RomToastHelper.showDelayed(StringDecoder.decryptLabel(""));
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_hw_guide);

        String appName = AppUtils3.getAppName(getApplicationContext(), getPackageName());
        Drawable appIcon = AppUtils3.getAppIcon(getApplicationContext(), getPackageName());
        tipsTextOne = findViewById(R.id.tips_tv1);
        // The first tip is assembled around the app name, and start and end below are the indices
        // of two decoded labels within it.
        String s = StringDecoder.decryptLabel("") + appName + StringDecoder.decryptLabel("");
        int start = s.indexOf(StringDecoder.decryptLabel(""));
        int end = s.indexOf(StringDecoder.decryptLabel(""));
        // 如果start或end的值为-1，表示在字符串中没有找到对应的字符
        if (start >= 0 && end >= 0) {
            SpannableString str = new SpannableString(s);
            str.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(AppContextHolder.getInstance().getThemeColor())),
                    start + 1, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsTextOne.setText(str);
        } else {
            tipsTextOne.setText(s);
        }

        s = StringDecoder.decryptLabel("");
        tipsTextTwo = findViewById(R.id.tips_tv2);
        SpannableString str = new SpannableString(s);
        // Colors only the character at index 8; setSpan throws IndexOutOfBoundsException if the
        // text is shorter than nine characters.
        str.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(AppContextHolder.getInstance().getThemeColor())),
                8, 9, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsTextTwo.setText(str);

        TextView appNameTv = findViewById(R.id.tv_app_name);
        ImageView appIconIv = findViewById(R.id.iv_app_icon);
        appNameTv.setText(appName);
        appIconIv.setImageDrawable(appIcon);
        guideFinger = findViewById(R.id.guide_finger);

        switchBtn1 = findViewById(R.id.switch_btn_1);
        // Only the first switch starts checked, the same state ResetGuideListener restores at the
        // end of each pass.
        switchBtn1.setChecked(true);
        switchBtn1.setColors(Color.parseColor(StringDecoder.decryptLabel("")),
                Color.parseColor(StringDecoder.decryptLabel("")),
                Color.parseColor(StringDecoder.decryptLabel("")),
                Color.parseColor(StringDecoder.decryptLabel("")));

        switchBtn2 = findViewById(R.id.switch_btn_2);
        switchBtn2.setChecked(false);
        switchBtn2.setColors(Color.parseColor(StringDecoder.decryptLabel("")),
                Color.parseColor(StringDecoder.decryptLabel("")),
                Color.parseColor(StringDecoder.decryptLabel("")),
                Color.parseColor(StringDecoder.decryptLabel("")));

        switchBtn3 = findViewById(R.id.switch_btn_3);
        switchBtn3.setChecked(false);
        switchBtn3.setColors(Color.parseColor(StringDecoder.decryptLabel("")),
                Color.parseColor(StringDecoder.decryptLabel("")),
                Color.parseColor(StringDecoder.decryptLabel("")),
                Color.parseColor(StringDecoder.decryptLabel("")));

        switchBtn4 = findViewById(R.id.switch_btn_4);
        switchBtn4.setChecked(false);
        switchBtn4.setColors(Color.parseColor(StringDecoder.decryptLabel("")),
                Color.parseColor(StringDecoder.decryptLabel("")),
                Color.parseColor(StringDecoder.decryptLabel("")),
                Color.parseColor(StringDecoder.decryptLabel("")));

        // Starts the loop only after every view the listeners touch has been bound.
        startGuideAnimation();
    }

    @Override
    protected void onDestroy() {
        // Handler posts are removed first so a pending startAfterDelay, reset or replay runnable
        // cannot restart an animator after cancelAnimations has run.
        handler.removeCallbacksAndMessages(null);
        cancelAnimations();
        super.onDestroy();
    }
}
