/*
 * Preloads images for list positions just past the visible rows, acting as an AbsListView scroll
 * listener. onScroll works out the scroll direction and passes the leading edge to preload, which
 * cancels pending loads when the direction flips. preloadRange then walks up to maxPreload
 * positions ahead. Each item found is sized by PreloadSizeProvider, turned into a request by
 * PreloadModelProvider and loaded into a target taken in rotation from PreloadTargetQueue.
 * lastStart and lastEnd carry the previous window between calls, so positions already requested
 * are skipped.
 */
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import java.util.List;
import java.util.Queue;

import unnamed.Target;

public class o0O0ooo0<T> implements AbsListView.OnScrollListener {

    private final RequestManager requestManager;
    private final PreloadSizeProvider<T> preloadDimensionProvider;
    private final PreloadModelProvider<T> preloadModelProvider;
    private final PreloadTargetQueue preloadTargetQueue;
    private final int maxPreload;

    /**
     * Starts at -1 so that the first onScroll, even at position 0, counts as scrolling down.
     */
    private int lastFirstVisible = -1;
    private int totalItemCount;
    private boolean isIncreasing = true;
    /**
     * Bounds [lastStart, lastEnd) of the window handled by the previous preloadRange call.
     */
    private int lastStart;
    private int lastEnd;

    public interface PreloadSizeProvider<T> {

        @Nullable
        int[] getPreloadSize(@NonNull T item, int adapterPosition, int itemPosition);
    }

    public interface PreloadModelProvider<U> {

        @NonNull
        List<U> getPreloadItems(int position);

        @Nullable
        RequestBuilder<?> getPreloadRequestBuilder(@NonNull U item);
    }

    public o0O0ooo0(
        @NonNull RequestManager requestManager,
        @NonNull PreloadModelProvider<T> preloadModelProvider,
        @NonNull PreloadSizeProvider<T> preloadDimensionProvider,
        int maxPreload) {
        this.requestManager = requestManager;
        this.preloadModelProvider = preloadModelProvider;
        this.preloadDimensionProvider = preloadDimensionProvider;
        this.maxPreload = maxPreload;
        // The queue holds maxPreload + 1 targets, and next hands out the one used longest ago.
        preloadTargetQueue = new PreloadTargetQueue(maxPreload + 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private void cancelAll() {
        // next rotates the queue, so calling it queue.size() times reaches every target once and
        // clears its request.
        for (int i = 0; i < preloadTargetQueue.queue.size(); i++) {
            requestManager.clear(preloadTargetQueue.next(0, 0));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount) {
        this.totalItemCount = totalItemCount;

        // An unchanged firstVisibleItem preloads nothing. Scrolling down with first 10 and 5
        // visible makes 15, the first row below the screen, the leading item.
        if (firstVisibleItem > lastFirstVisible) {
            preload(firstVisibleItem + visibleItemCount /*leadingItem*/, true);
        } else if (firstVisibleItem < lastFirstVisible) {
            preload(firstVisibleItem /*trailingItem*/, false);
        }
        lastFirstVisible = firstVisibleItem;
    }

    private void preload(int leadingItem, boolean isScrollingDown) {
        if (isIncreasing != isScrollingDown) {
            isIncreasing = isScrollingDown;
            cancelAll();
        }
        // With maxPreload 3, leading item 15 gives offset 18 when scrolling down, and leading item
        // 8 gives offset 5 when scrolling up.
        int direction = isIncreasing ? maxPreload : -maxPreload;
        preloadRange(leadingItem, leadingItem + direction);
    }

    private void preloadRange(int leadingItem, int offset) {
        int start, end;
        // The ascending window [max(lastEnd, leadingItem), offset) and the descending window
        // [offset, min(lastStart, leadingItem)) skip positions already covered. With lastEnd 16,
        // leading 15 and offset 18, only positions 16 and 17 load.
        if (leadingItem < offset) {
            start = Math.max(lastEnd, leadingItem);
            end = offset;
        } else {
            start = offset;
            end = Math.min(lastStart, leadingItem);
        }
        start = Math.min(totalItemCount, start);
        end = Math.min(totalItemCount, end);

        // Near the top a descending offset goes negative (leading 1 with maxPreload 3 gives -2),
        // so start is raised to 0.
        start = Math.min(totalItemCount, Math.max(0, start)); // Skip out of bounds start values

        if (leadingItem < offset) {
            for (int i = start; i < end; i++) {
                List<T> items = preloadModelProvider.getPreloadItems(i);
                preloadAdapterPosition(items, i, true);
            }
        } else {
            // Both loops start at the leading edge, so the rows nearest the screen are requested
            // first.
            for (int i = end - 1; i >= start; i--) {
                List<T> items = preloadModelProvider.getPreloadItems(i);
                preloadAdapterPosition(items, i, false);
            }
        }
        lastStart = start;
        lastEnd = end;
    }

    /**
     * The true flag comes from the ascending loop and walks items forward; false walks them
     * backward.
     */
    private void preloadAdapterPosition(List<T> items, int position, boolean isScrollingUp) {
        final int count = items.size();
        if (isScrollingUp) {
            for (int i = 0; i < count; i++) {
                preloadItem(items.get(i), position, i);
            }
        } else {
            for (int i = count - 1; i >= 0; i--) {
                preloadItem(items.get(i), position, i);
            }
        }
    }

    private void preloadItem(@Nullable T item, int position, int i) {
        // An item is skipped when it is null, when it has no size, or when it has no request
        // builder.
        if (item == null) {
            return;
        }
        int[] dimensions = preloadDimensionProvider.getPreloadSize(item, position, i);
        if (dimensions == null) {
            return;
        }

        @SuppressWarnings("unchecked")
        RequestBuilder<Object> preloadRequest = (RequestBuilder<Object>) preloadModelProvider.getPreloadRequestBuilder(item);
        if (preloadRequest == null) {
            return;
        }

        // dimensions[0] and dimensions[1] become the width and height reported by getSize, so the
        // array needs two entries.
        preloadRequest.into(preloadTargetQueue.next(dimensions[0], dimensions[1]));
    }

    /**
     * A target that only stores its request and reports the size last set by the queue; all its
     * lifecycle and load callbacks do nothing.
     */
    private static final class PreloadTarget implements Target<Object> {

        int photoWidth;
        int photoHeight;

        @Nullable
        private Request request;

        @Override
        public void onStart() {
            // Do nothing.
        }

        @Override
        public void onStop() {
            // Do nothing.
        }

        @Override
        public void onDestroy() {
            // Do nothing.
        }

        @Override
        public void setRequest(@Nullable Request request) {
            this.request = request;
        }

        @Override
        @Nullable
        public Request getRequest() {
            return request;
        }

        @Override
        public void onLoadStarted(@Nullable Drawable drawable) {
            // Do nothing.
        }

        @Override
        public void removeCallback(@NonNull SizeReadyCallback cb) {
            // Do nothing.
        }

        @Override
        public void getSize(@NonNull SizeReadyCallback cb) {
            cb.onSizeReady(photoWidth, photoHeight);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable drawable) {
            // Do nothing.
        }

        @Override
        public void onResourceReady(@NonNull Object resource,
            @Nullable Transition<? super Object> transition) {
            // Do nothing.
        }

        @Override
        public void onLoadCleared(@Nullable Drawable drawable) {
            // Do nothing.
        }
    }

    private static final class PreloadTargetQueue {
        final Queue<PreloadTarget> queue;

        PreloadTargetQueue(int size) {
            queue = Util.createQueue(size);
            for (int i = 0; i < size; i++) {
                queue.offer(new PreloadTarget());
            }
        }

        public PreloadTarget next(int width, int height) {
            // poll takes the head and offer re-adds it at the tail, so the size stays fixed and
            // targets are handed out round robin.
            PreloadTarget result = queue.poll();
            queue.offer(result);
            result.photoWidth = width;
            result.photoHeight = height;
            return result;
        }
    }
}
