/*
 * A relative layout that draws a circular progress bar, a red-packet icon, a light sweep, a tip
 * layout and an optional extra view, and plays a timed reward sequence over them. playReward
 * writes the amount, builds the animator chain once and starts it. Each animator's update listener
 * writes one shared field (offsetY, scale or offsetX) and calls invalidate, and the overridden
 * drawChild reads those fields to draw each child with its own transform or circular mask. While
 * the set runs, extraHidden swaps the extra view out for the icon, and cancelAnimation drops the
 * set so the next playReward builds a fresh one.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xm.ark.R;
import com.xm.ark.adcore.utils.graphics.PxUtils;

public class RewardProgressView extends RelativeLayout {

    /**
     * 图标滑动距离
     */
    private static final int MAX_ANGLE = 140;

    /**
     * 圆形裁剪区域直径
     */
    private static final int CIRCLE_SIZE_DP = 57;

    /**
     * 圆形裁剪区域上边距
     */
    private static final int MARGIN_TOP_DP = 12;

    /**
     * 圆形裁剪区域左边距
     */
    private static final int MARGIN_LEFT_DP = 15;

    /**
     * 扫光动画时长
     */
    private static final int PULSE_DURATION_MS = 1000;

    /**
     * 图标滑动动画时长
     */
    private static final int SLIDE_DURATION_MS = 500;

    /**
     * 缩小动画时长
     */
    private static final int FADE_DURATION_MS = 500;


    /**
     * 填充画笔
     */
    private final Paint fillPaint = new Paint();

    /**
     * 透明裁剪绘制画笔
     */
    private final Paint maskPaint = new Paint();

    /**
     * 扫光动画是否正在进行中
     */
    private boolean running;

    /**
     * 扫光动画x轴位移系数
     */
    private float offsetX;

    /**
     * 图标滑动动画y轴位移值
     */
    private float offsetY;

    /**
     * 动画进行中时隐藏扩展view
     */
    private boolean extraHidden;

    /**
     * 扩展view容器
     */
    private FrameLayout extraContainer;

    /**
     * 缩放动画系数
     */
    private float scale;

    /**
     * 动画集合
     */
    private AnimatorSet animatorSet;

    /**
     * 缩放矩阵
     */
    private Matrix transformMatrix;

    /**
     * 自定义进度条
     */
    private CircleProgressView progressBar;

    /**
     * 红包图标
     */
    private ImageView redpackIcon;

    /**
     * 扫光
     */
    private View lightView;

    /**
     * 提示布局，按缩放系数绘制
     */
    private View tipLayout;

    /**
     * 圆形裁剪区域
     */
    private RectF arcRect;

    /**
     * 奖励数值文本
     */
    private TextView rewardText;

    /**
     * 红包图标资源id
     */
    private int iconRes;

    /**
     * Both shorter constructors chain to the three-argument one, so a null AttributeSet simply
     * yields the default icon resource.
     */
    public RewardProgressView(Context context) {
        this(context, null);
    }

    public RewardProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated children to this view; this must run before initViews, whose
        // findViewById lookups depend on it.
        LayoutInflater.from(context).inflate(R.layout.sceneadsdk_news_reward_progress_layout, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RewardProgressView);
        // When the attribute is absent, including when attrs is null, the default red-packet
        // mipmap is used.
        iconRes = a.getResourceId(R.styleable.RewardProgressView_iconRrc, R.mipmap.sceneadsdk_news_redpack_icon);
        // The TypedArray must be recycled once the value is read; iconRes keeps the copied id.
        a.recycle();
        initViews();
    }

    private void initViews() {
        long start = System.currentTimeMillis();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.BLACK);
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setColor(Color.BLACK);
        // DST_IN keeps the pixels already in a layer only where the shape drawn with this paint is
        // opaque, so drawing a filled circle with it cuts everything outside the circle away.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        transformMatrix = new Matrix();
        int size = PxUtils.dip2px(CIRCLE_SIZE_DP);
        int margin = PxUtils.dip2px(MARGIN_LEFT_DP);
        int top = PxUtils.dip2px(MARGIN_TOP_DP);
        // The dp constants are converted once here. For example, at a factor of 2 px per dp this
        // gives the rect (30, 24, 144, 138): a 114 px circle. Every masked draw is bounded by this
        // rect.
        arcRect = new RectF(margin, top, margin + size, top + size);

        progressBar = findViewById(R.id.news_reward_progressBar);

        rewardText = findViewById(R.id.reward_text);
        // The font comes from an app asset whose path a helper call returns;
        // Typeface.createFromAsset throws if that asset cannot be loaded, so construction would
        // fail.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), com.wp.host.oOooOooO.oo0OO0o(""));
        rewardText.setTypeface(typeface);

        redpackIcon = findViewById(R.id.news_reward_redpack_icon);
        // A resource id of 0 means none was resolved, and the icon from the layout is then kept.
        if (iconRes > 0) {
            redpackIcon.setImageResource(iconRes);
        }

        tipLayout = findViewById(R.id.reward_tip_layout);
        lightView = findViewById(R.id.light);
        extraContainer = findViewById(R.id.extra_container);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604390L) {
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    /**
     * Draws the tip layout scaled by the shared scale field about its own centre. Because scale
     * starts at 0, the tip stays invisible until the zoom-in animator has run.
     */
    private boolean drawScaledChild(@NonNull Canvas canvas, View child, long drawingTime) {
        long start = System.currentTimeMillis();
        // The pivot is the child's centre in this layout's coordinates, so the child grows and
        // shrinks in place rather than from the top-left corner.
        int pivotX = child.getLeft() + child.getWidth() / 2;
        int pivotY = child.getTop() + child.getMeasuredHeight() / 2;

        // The save/restore pair keeps the scale from leaking into the children drawn after this
        // one.
        canvas.save();
        transformMatrix.reset();
        // Move the pivot to the origin, scale, then move it back. Example: pivot (100, 50) with
        // scale 0.5 maps the point (120, 50) to (20, 0), then (10, 0), then (110, 50).
        transformMatrix.postTranslate(-pivotX, -pivotY);
        transformMatrix.postScale(scale, scale);
        transformMatrix.postTranslate(pivotX, pivotY);
        canvas.concat(transformMatrix);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604390L) {
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return more;
    }

    /**
     * Draws the icon shifted down by offsetY and clipped to the circle in arcRect, so it appears
     * to slide out of, and back into, a round window.
     */
    private boolean drawMaskedChild(@NonNull Canvas canvas, View redpackView, long drawingTime) {
        long start = System.currentTimeMillis();
        fillPaint.setStyle(Paint.Style.FILL);
        // An offscreen layer bounded by arcRect receives the shifted icon; nothing outside the
        // rect can reach the screen.
        int layer = canvas.saveLayer(arcRect, fillPaint, Canvas.ALL_SAVE_FLAG);
        int save = canvas.save();
        // offsetY runs between 0 and MAX_ANGLE (140 raw pixels, not scaled for density), so at its
        // peak the icon sits 140 px lower and mostly outside the circle.
        canvas.translate(0, offsetY);
        boolean more = super.drawChild(canvas, redpackView, drawingTime);
        canvas.restoreToCount(save);

        // A second layer using the DST_IN mask paint; the filled circle drawn into it is
        // composited onto the icon layer when it is popped, erasing the corners.
        canvas.saveLayer(arcRect, maskPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawArc(arcRect, 0, 360, true, fillPaint);
        // Pops both layers in order: first the mask onto the icon layer, then the masked icon onto
        // the canvas. Popping them in another order would show the unmasked icon.
        canvas.restoreToCount(layer);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604390L) {
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return more;
    }

    /**
     * Builds the animator chain only once; while animatorSet is non-null, repeated playReward
     * calls reuse the same set and listeners.
     */
    private void buildAnimators() {
        long start = System.currentTimeMillis();
        if (animatorSet != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604390L) {
                System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
            }
            return;
        }
        ValueAnimator.AnimatorUpdateListener onUpdate = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long start = System.currentTimeMillis();
                // The animators are built with ofFloat, so the animated value is always a Float
                // and the cast holds.
                offsetY = (float) valueAnimator.getAnimatedValue();
                invalidate();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703816604389L) {
                    System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                }
            }
        };
        // Moves offsetY from 0 to 140 at a steady rate over 500 ms, carrying the icon down and out
        // of the circle.
        ValueAnimator slideInAnim = ObjectAnimator.ofFloat(0, MAX_ANGLE);
        slideInAnim.setDuration(SLIDE_DURATION_MS);
        slideInAnim.setInterpolator(new LinearInterpolator());
        slideInAnim.addUpdateListener(onUpdate);

        // Moves the icon back from 140 to 0, starting 1300 ms after it becomes eligible to run.
        ValueAnimator slideOutAnim = ObjectAnimator.ofFloat(MAX_ANGLE, 0);
        slideOutAnim.setDuration(SLIDE_DURATION_MS);
        slideOutAnim.setInterpolator(new LinearInterpolator());
        slideOutAnim.addUpdateListener(onUpdate);
        slideOutAnim.setStartDelay(1300L);

        ValueAnimator.AnimatorUpdateListener onScaleUpdate = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long start = System.currentTimeMillis();
                scale = (float) valueAnimator.getAnimatedValue();
                invalidate();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703816604389L) {
                    System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                }
            }
        };
        // Grows the tip layout from 0 to full size, reusing the slide duration of 500 ms.
        ValueAnimator zoomInAnim = ObjectAnimator.ofFloat(0, 1F);
        zoomInAnim.setDuration(SLIDE_DURATION_MS);
        zoomInAnim.addUpdateListener(onScaleUpdate);

        // Shrinks the tip layout back to 0. It is not part of the set; it is started only from the
        // pulse animator's end callback.
        ValueAnimator zoomOutAnim = ObjectAnimator.ofFloat(1F, 0);
        zoomOutAnim.setDuration(FADE_DURATION_MS);
        zoomOutAnim.addUpdateListener(onScaleUpdate);
        // With this delay, the shrink begins 300 ms after the sweep ends.
        zoomOutAnim.setStartDelay(300L);

        // Drives the sweep from 0 to 1 and back to 0 over 1000 ms, reaching 1 at the midpoint.
        ValueAnimator pulseAnim = ObjectAnimator.ofFloat(0, 1F, 0);
        pulseAnim.setDuration(PULSE_DURATION_MS);
        pulseAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                long start = System.currentTimeMillis();
                // Starting the shrink here chains it to the end of the sweep. Clearing running
                // stops drawSlidingChild from drawing the light view.
                zoomOutAnim.start();
                running = false;
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703816604390L) {
                    System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                long start = System.currentTimeMillis();
                // Turns on drawing of the light view for the length of the sweep.
                running = true;
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703816604390L) {
                    System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                }
            }
        });
        pulseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long start = System.currentTimeMillis();
                // offsetX is a fraction of the layout width; drawSlidingChild multiplies it. For
                // example, at width 300 and 0.4 the light view is drawn 120 px to the right.
                offsetX = (float) valueAnimator.getAnimatedValue();
                invalidate();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703816604390L) {
                    System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                }
            }
        });

        animatorSet = new AnimatorSet();
        // Every before() refers to slideInAnim, so the zoom-in, the sweep and the return slide all
        // start together when the 500 ms slide ends. Timeline: slide 0–500 ms, zoom-in 500–1000,
        // sweep 500–1500, shrink 1800–2300, return slide 1800–2300.
        animatorSet.play(slideInAnim).before(zoomInAnim).before(pulseAnim).before(slideOutAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                long start = System.currentTimeMillis();
                // For the whole run, the icon is drawn and the extra container is skipped, whether
                // or not an extra view is set.
                extraHidden = true;
                invalidate();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703816604390L) {
                    System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long start = System.currentTimeMillis();
                // Restores the normal rule once the set ends: if an extra view exists, it replaces
                // the icon again.
                extraHidden = false;
                invalidate();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703816604390L) {
                    System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604390L) {
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    /**
     * Draws the light view shifted horizontally and clipped to the circle, but only while the
     * sweep is running; otherwise it draws nothing and returns false.
     */
    private boolean drawSlidingChild(Canvas canvas, View child, long drawingTime) {
        long start = System.currentTimeMillis();
        if (running) {
            fillPaint.setStyle(Paint.Style.FILL);
            canvas.saveLayer(arcRect, fillPaint, Canvas.ALL_SAVE_FLAG);
            final int save = canvas.save();
            // Shifts by width times offsetX, so the sweep travels across the layout and back as
            // offsetX goes 0 to 1 to 0.
            canvas.translate(getWidth() * offsetX, 0);
            boolean more = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(save);

            // Applies the same DST_IN circle mask as drawMaskedChild, so the light shows only
            // inside arcRect.
            canvas.saveLayer(arcRect, maskPaint, Canvas.ALL_SAVE_FLAG);
            canvas.drawArc(arcRect, 0, 360, true, fillPaint);
            canvas.restore();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604390L) {
                System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
            }
            return more;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604390L) {
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return false;
    }

    /**
     * Chooses a drawing path for each child by identity. The icon is masked and slid, the tip is
     * scaled, the light is swept, the extra container is shown or skipped, and any other child is
     * drawn normally.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        long start = System.currentTimeMillis();
        if (child == redpackIcon) {
            // The icon and the extra view take turns: the icon shows during the animation or when
            // no extra view is set; otherwise it is skipped and true is returned without drawing.
            if (extraHidden || extraContainer.getChildCount() == 0) {
                boolean more = drawMaskedChild(canvas, child, drawingTime);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703816604390L) {
                    System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                }
                return more;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604390L) {
                System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
            }
            return true;
        }
        if (child == tipLayout) {
            boolean more = drawScaledChild(canvas, child, drawingTime);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604390L) {
                System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
            }
            return more;
        }
        if (child == lightView) {
            boolean more = drawSlidingChild(canvas, child, drawingTime);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604390L) {
                System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
            }
            return more;
        }
        // The extra container is skipped while the animation hides it or when it is empty, the
        // opposite of the icon rule above.
        if (child == extraContainer && (extraHidden || extraContainer.getChildCount() == 0)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604390L) {
                System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
            }
            return true;
        }
        boolean more = super.drawChild(canvas, child, drawingTime);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604390L) {
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return more;
    }

    /**
     * Forwards the value unchanged to the circular progress bar; range checks, if any, happen
     * there.
     */
    public void setProgress(float percent) {
        long start = System.currentTimeMillis();
        progressBar.setProgress(percent);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604390L) {
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    /**
     * Replaces whatever extra view is set with the given one; passing null only clears the
     * container. If the container was not found in the layout, nothing happens.
     */
    public void setExtraView(View view) {
        long start = System.currentTimeMillis();
        if (extraContainer != null) {
            // Running view animations on the old children are cleared before they are removed.
            for (int i = 0; i < extraContainer.getChildCount(); i++) {
                extraContainer.getChildAt(i).clearAnimation();
            }
            extraContainer.removeAllViews();
            if (view != null) {
                // The new view is centred and keeps the width and height from its own layout
                // params when it has them, and otherwise wraps its content.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                if (view.getLayoutParams() != null) {
                    params.width = view.getLayoutParams().width;
                    params.height = view.getLayoutParams().height;
                }

                extraContainer.addView(view, params);
            }

        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604390L) {
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    /**
     * Only delegates; no size-dependent state is kept, since arcRect is fixed in initViews.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        long start = System.currentTimeMillis();
        super.onSizeChanged(w, h, oldw, oldh);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604390L) {
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    /**
     * Shows the amount as plain digits, for example 50 shows as "50", then builds the animator
     * chain if needed and starts it.
     */
    public void playReward(int money) {
        long start = System.currentTimeMillis();
        rewardText.setText(String.valueOf(money));
        buildAnimators();
        animatorSet.start();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604390L) {
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    /**
     * Setting animatorSet to null even when it has already finished means the next playReward
     * builds new animators from scratch.
     */
    public void cancelAnimation() {
        long start = System.currentTimeMillis();
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        animatorSet = null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604390L) {
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    /**
     * Returns the first child of the extra container, or null when it is empty. The cast is
     * unchecked, so a wrong T fails with ClassCastException at the caller.
     */
    public <T extends View> T getExtraView() {
        long start = System.currentTimeMillis();
        T view = null;
        if (extraContainer.getChildCount() > 0) {
            view = (T) extraContainer.getChildAt(0);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604390L) {
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return view;
    }

    /**
     * Always returns true, so every touch event is taken from the children and goes to this view's
     * own onTouchEvent instead.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604390L) {
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return true;
    }

}
