/*
 * Declares what a refresh layout controller offers: its header and footer views, header height,
 * drag rate, state and kernel setters, finishing refresh or load-more, and spinner animation.
 * Every method except the two getters and animateSpinner returns the controller, so calls can be
 * chained.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshController {
    @NonNull
    RefreshFooterView getRefreshFooter();
    RefreshController setHeaderHeight(@NonNull RefreshComponent header, int mHeaderHeight);
    RefreshController setEnableRefresh(boolean mEnableRefresh);
    ValueAnimator animateSpinner(int offset);
    RefreshController finishLoadMore(@NonNull RefreshComponent footer, boolean success);
    @NonNull
    RefreshHeaderView getRefreshHeader();
    RefreshController setDragRate(int dragRate);
    RefreshController finishRefresh(@NonNull RefreshComponent header, boolean success);
    RefreshController setState(@NonNull RefreshState state);
    RefreshController setRefreshKernel(@NonNull RefreshComponent kernel);
    RefreshController resetNoMoreData();
    RefreshController finishWithDelay(int delayed,boolean success);
}
