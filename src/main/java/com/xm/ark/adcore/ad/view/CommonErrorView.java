/*
 * Shows either a spinning loading image or a refresh button inside one frame, for pages that load
 * and may fail. Both child views are looked up in onFinishInflate, so the frame must be inflated
 * from a layout holding btn_refresh and loading_view before any other method runs. If the frame is
 * only created in code, the fields stay null and every public method would throw. showLoading
 * hides the button and starts the spinner, showError shows the frame and the button and stops the
 * spinner, and hide and stopLoading clear the animation.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wp.host.StringDecoder;
import com.xm.ark.R;

public class CommonErrorView extends FrameLayout {
    /**
     * Bound in onFinishInflate; callers attach their retry handler to it through
     * setRefrshBtClickListner.
     */
    private TextView refreshButton;
    // 动画类
    private ImageView loadingView;

    public CommonErrorView(Context context) {
        super(context);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示页面加载中视图
     */
    public void showLoading() {
        long startTime = System.currentTimeMillis();
        // INVISIBLE rather than GONE keeps the button's space in layout. showLoading does not make
        // the frame itself visible, so after hide the frame stays hidden until showError or an
        // outside setVisibility call.
        refreshButton.setVisibility(INVISIBLE);
        // 开始动画
        loadingView.setVisibility(View.VISIBLE);
        // The animation is loaded anew on each call and replaces any animation already set on the
        // image.
        Animation loadingDialogAnim = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_loading_dialog_anim);
        loadingView.startAnimation(loadingDialogAnim);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604385L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        long startTime = System.currentTimeMillis();
        // 停止动画
        loadingView.clearAnimation();
        // Only the frame is hidden; the children keep their visibility, so a later
        // setVisibility(VISIBLE) shows whichever of spinner or button was last active.
        setVisibility(INVISIBLE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604385L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    protected void onFinishInflate() {
        long startTime = System.currentTimeMillis();
        super.onFinishInflate();
        refreshButton = (TextView) findViewById(R.id.btn_refresh);
        loadingView = (ImageView) findViewById(R.id.loading_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604385L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public void stopLoading() {
        long startTime = System.currentTimeMillis();
        // 停止动画
        loadingView.clearAnimation();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604385L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * 加载出错视图
     */
    public void showError() {
        long startTime = System.currentTimeMillis();
        setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.VISIBLE);
        // 停止动画
        loadingView.setVisibility(INVISIBLE);
        loadingView.clearAnimation();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604385L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public void setRefrshBtClickListner(OnClickListener listner) {
        long startTime = System.currentTimeMillis();
        refreshButton.setOnClickListener(listner);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604385L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }
}
