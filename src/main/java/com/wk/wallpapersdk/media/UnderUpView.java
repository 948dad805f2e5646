/*
 * An image view that acts as a drag handle for a separate view. Dragging a finger upward on it
 * moves that view up by the same distance. Letting go either springs the view back, or slides it
 * off the top and then sends MSG_CLOSE to a supplied handler. Touch events feed dragBy while the
 * finger moves and settleOnRelease when it lifts or the gesture is cancelled. The close threshold
 * uses the screen height measured once in the constructor. setMoveView must be called before the
 * first touch, and setMainHandler before a close animation ends, since both are used without null
 * checks.
 */
package com.wk.wallpapersdk.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.wp.host.StringDecoder;

/**
 * 上拉关闭的ImageView
 */


public class UnderUpView extends AppCompatImageView {
    /**
     * The what code of the message sent to mainHandler after the close animation; the receiver
     * matches on it.
     */
    public static final int MSG_CLOSE = 0x00030001;

    private float downY;
    private View moveView;
    private Handler mainHandler;

    private int screenHeight;


    public UnderUpView(Context context) {
        this(context, null);
    }

    public UnderUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Measured once at construction; a later rotation does not update it.
        screenHeight = getScreenHeight(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                onAnimationEnd();
                dragBy(y);
                break;
            case MotionEvent.ACTION_MOVE:
                dragBy(y);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                settleOnRelease(y);
                break;
        }

        // Consuming every event keeps the whole gesture, including move and up, coming to this
        // view.
        return true;
    }

    /**
     * 抬起
     */
    private void settleOnRelease(float y) {
        final float moveDy = downY - y;

        // Closes when the finger rose more than a quarter of the screen. With a 2000-pixel screen,
        // a drag from y 1500 to 900 is 600 > 500 and closes, while 1500 to 1100 springs back.
        final boolean shouldClose = moveDy > screenHeight * 0.25;
        if (shouldClose) {
            // With the moved view's top at 0, the target is -screenHeight, fully above the screen;
            // the spring-back target is minus its top, which is 0 for a view at the top.
            animateTo(moveView.getTop() - screenHeight, true);
        } else {
            animateTo(-moveView.getTop(), false);
        }
    }

    /**
     * 将view回退到原始位置，或者将view继续向上拖动出屏幕以关闭
     *
     * @param dst   滚动多少距离, 负数向上滚动， 正数情况相反
     * @param close 动画结束后是否发送关闭消息
     */
    private void animateTo(float dst, boolean close) {
        final ObjectAnimator anim = ObjectAnimator.ofFloat(moveView, StringDecoder.decryptLabel(""), dst);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (getBackground() != null) {
                    getBackground().setAlpha((int) (screenHeight - moveView.getTranslationY() / screenHeight * 200));
                }
            }
        });
        // The end listener is added right after start on the same thread, so it is attached well
        // before the 250 ms animation can end.
        anim.setDuration(250).start();
        if (close) {
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mainHandler.obtainMessage(MSG_CLOSE).sendToTarget();
                    super.onAnimationEnd(animation);
                }
            });
        }
    }


    /**
     * 滚动view
     *
     * @param y 当前触摸点的Y坐标
     */
    private void dragBy(float y) {
        // 距离按下时的差距
        // 手指上移， 距离Y向下增大
        // 手指下移， 距离Y向下减小
        float moveDy = downY - y;
        // Clamping to zero means a downward drag never pushes the view below its resting place.
        // Pressing at y 1500 and moving to 1200 gives a moveDy of 300 and a translation of -300.
        if (moveDy < 0) {
            moveDy = 0;
        }
        moveView.setTranslationY(-moveDy);
        float alpha = screenHeight;
        if (getBackground() != null) {
            getBackground().setAlpha((int) (alpha - moveView.getTranslationY() / alpha * 200));
        }
    }

    public void setMainHandler(Handler handler) {
        mainHandler = handler;
    }


    public void setMoveView(View view) {
        moveView = view;
    }


    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decryptLabel(""));
        if (wm == null) {
            // Returns -1 when the service is missing.
            return -1;
        }
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // getRealSize includes the system bars on API 17 and up; older versions fall back to
            // getSize, which does not.
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }

        return point.y;
    }
}
