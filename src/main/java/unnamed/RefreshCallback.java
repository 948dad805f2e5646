/*
 * Listener contract for refresh-layout events. Header and footer each get their own variant of
 * move, release, height change, start and finish. A single hook reports state transitions.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Everything a refresh layout reports: header and footer moves, releases, starts, finishes and
 * state changes.
 */
public interface RefreshCallback {
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    void onHeaderStart(@NonNull LoadResult refreshLayout);

    void onFooterStart(@NonNull LoadResult refreshLayout);

    void onFooterFinish(RefreshFooter footer, boolean success);

    void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight);

    void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight);

    void onFooterHeightChanged(RefreshFooter footer, int footerHeight, int extendHeight);

    /**
     * Both the old and the new RefreshState are passed, so an implementer can react to a specific
     * transition rather than only to the new state.
     */
    void onStateChanged(@NonNull LoadResult refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    void onHeaderHeightChanged(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderFinish(RefreshHeader header, boolean success);
}
