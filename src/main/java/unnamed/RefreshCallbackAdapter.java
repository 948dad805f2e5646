/*
 * Implements the refresh callbacks with empty bodies, so subclasses override only the header,
 * footer or state events they need, and any event they leave alone is ignored. Header and footer
 * events come in matching pairs: moving, released, height changed, start and finish. Moving events
 * carry drag state, percent and offset, while the released and height events carry the current and
 * extended heights.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshCallbackAdapter implements RefreshCallback {
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderStart(@NonNull LoadResult refreshLayout) {

    }

    @Override
    public void onFooterStart(@NonNull LoadResult refreshLayout) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterHeightChanged(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    /**
     * Receives both the previous and the new refresh state on each transition; empty here.
     */
    @Override
    public void onStateChanged(@NonNull LoadResult refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onHeaderHeightChanged(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }
}
