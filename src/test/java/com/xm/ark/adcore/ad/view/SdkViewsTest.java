/*
 * Robolectric tests that build each of the SDK's custom views by hand and check what its own
 * methods do to it. Views that look up their children by id get those children through addView
 * before onFinishInflate runs, because that call is where the ids are resolved. Each test then
 * drives one view through its public methods and checks the children's visibility, running
 * animations, measured size or returned state. The tests share only the application context and
 * can run in any order.
 */
package com.xm.ark.adcore.ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.ark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The ad SDK's custom views, each built the way its layout inflater builds it (children added, then
 * onFinishInflate) and driven through its own methods.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkViewsTest {
    /**
     * Context for every view except the web task bar, which needs an activity window and builds
     * its own.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void errorViewSwitchesBetweenLoadingAndError() {
        // The two ids must be the ones the view looks up, and both children must be added before
        // onFinishInflate, or it binds nothing.
        CommonErrorView view = new CommonErrorView(app);
        TextView refresh = new TextView(app);
        refresh.setId(R.id.btn_refresh);
        ImageView loading = new ImageView(app);
        loading.setId(R.id.loading_view);
        view.addView(refresh);
        view.addView(loading);
        view.onFinishInflate();

        // Loading hides the refresh button as INVISIBLE, so it keeps its layout space, and puts an
        // animation on the loading image.
        view.showLoading();
        assertEquals(View.INVISIBLE, refresh.getVisibility());
        assertNotNull(loading.getAnimation());
        // Showing the error reverses both steps and clears the animation, so getAnimation returns
        // null again.
        view.showError();
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.INVISIBLE, loading.getVisibility());
        assertNull(loading.getAnimation());
        // Hiding the whole view also uses INVISIBLE, not GONE.
        view.hide();
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void pageLoadingHasItsFixedSizeAndRunsTheSpinnerOnlyWhileShown() {
        CommonPageLoading view = new CommonPageLoading(app);
        ImageView spinner = new ImageView(app);
        spinner.setId(R.id.sceneadsdk_loading_view);
        // Two 100 ms frames give isRunning something to report; the frames are set as the
        // spinner's background because that is where the view starts and stops them.
        AnimationDrawable frames = new AnimationDrawable();
        frames.addFrame(new ColorDrawable(Color.RED), 100);
        frames.addFrame(new ColorDrawable(Color.BLUE), 100);
        spinner.setBackground(frames);
        view.addView(spinner);
        view.onFinishInflate();

        // Measuring with 0, 0 is UNSPECIFIED both ways, so the width can only come from the view's
        // own fixed dimension.
        view.measure(0, 0);
        assertEquals(app.getResources().getDimensionPixelOffset(R.dimen.sceneadsdk_progress_loading_bg_width), view.getMeasuredWidth());
        // Visibility is the only trigger: VISIBLE starts the frames, and GONE stops them and also
        // sets the spinner child to GONE.
        view.setVisibility(View.VISIBLE);
        assertTrue(frames.isRunning());
        view.setVisibility(View.GONE);
        assertFalse(frames.isRunning());
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void rewardProgressShowsProgressIconAndReward() {
        // This view inflates its own children in its constructor, so the icon already has a
        // drawable and no hand-built children are needed.
        RewardProgressView view = new RewardProgressView(app);
        assertNotNull(((ImageView) view.findViewById(R.id.news_reward_redpack_icon)).getDrawable());
        // The progress goes to the CircleProgressView child unchanged; the delta of 0 makes 40 an
        // exact match.
        view.setProgress(40f);
        assertEquals(40f, ((CircleProgressView) view.findViewById(R.id.news_reward_progressBar)).getProgress(), 0f);
        // The reward amount is written as its plain decimal text, so 25 becomes "25".
        view.playReward(25);
        assertEquals("25", ((TextView) view.findViewById(R.id.reward_text)).getText().toString());
        // drawing the masked icon leaves the canvas as it found it
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // If drawChild left one of its saves on the stack, the count would end one higher than
        // this.
        int saves = canvas.getSaveCount();
        view.drawChild(canvas, view.findViewById(R.id.news_reward_redpack_icon), 0);
        assertEquals(saves, canvas.getSaveCount());
        View extra = new View(app);
        view.setExtraView(extra);
        assertSame(extra, view.getExtraView());
        // Stops the reward animation so that it does not outlive the test.
        view.cancelAnimation();
    }

    @Test
    public void webTaskProgressMeasuresToItsArtAndRunsToCompletion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebTaskProgressView view = new WebTaskProgressView(activity);
        // The layout params of -2, -2 are WRAP_CONTENT, so the view sizes itself to its background
        // art.
        activity.setContentView(view, new android.view.ViewGroup.LayoutParams(-2, -2));
        view.measure(0, 0);
        assertEquals(BitmapFactory.decodeResource(app.getResources(), R.mipmap.sceneadsdk_web_task_progress_bg).getWidth(),
                view.getMeasuredWidth());

        // A one-element array lets the lambda count the completions.
        int[] completions = {0};
        view.setCompleRunnable(() -> completions[0]++);
        ValueAnimator.setDurationScale(0); // each 3 s step of the bar ends on its first frame
        // 60 is short of 100, so running the looper for 200 ms must not fire the completion.
        view.setProgressWithAnim(60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, completions[0]);
        view.setProgressWithAnim(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // frames at 100 keep coming; the completion (an award request) runs once
        view.setProgressWithAnim(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A second call at 100 would make this 2, so the count shows that the completion is
        // guarded against repeats.
        assertEquals(1, completions[0]);
    }

    @Test
    public void iconTextLongerThanThreeCharactersKeepsTheFirstTwo() {
        IconImageView view = new IconImageView(app);
        view.setIconText("12345");
        assertEquals("12", view.getIconText()); // plus the overflow suffix, a hidden string ("")
        view.setIcon(new ColorDrawable(Color.RED));
        // The first argument is the width: the drawable's bounds come out 20 wide.
        view.setIconSize(20, 10);
        assertEquals(20, view.getIcon().getBounds().width());
    }

    @Test
    public void recyclerViewHeightIsCappedAtMaxHeight() {
        // maxHeight is 50px, yet both the minimum height of 80 and the EXACTLY spec of 1000 ask
        // for more, and the measured height is still 50, so the cap overrides both.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "50px").build();
        MaxHeightRecyclerView view = new MaxHeightRecyclerView(app, attrs);
        view.setMinimumHeight(80);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        assertEquals(50, view.getMeasuredHeight());
    }

    @Test
    public void pullToRefreshFindsItsWebView() {
        // Null attributes are enough, because the view finds its web view through the swipe_target
        // id when it finishes inflating.
        CommonPullToRefreshWebView view = new CommonPullToRefreshWebView(app, null);
        ObservableWebView web = new ObservableWebView(app);
        web.setId(R.id.swipe_target);
        view.addView(web);
        view.onFinishInflate();
        view.enableRefresh();
        // getRefreshableView returns the exact child that was added, not a copy or a wrapper.
        assertSame(web, view.getRefreshableView());
    }
}
