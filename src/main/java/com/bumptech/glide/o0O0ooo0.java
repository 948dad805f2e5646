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

    private final RequestManager oo0OOOoo;
    private final oOooOooO<T> oO0oOOo;
    private final oo0OO0o<T> o0Oo;
    private final o0Oo oOooOooO;
    private final int oo0OO0o;

    private int oO00oO0O = -1;
    private int oO00oO0;
    private boolean OOO0000 = true;
    private int ooO0O;
    private int o0O0ooo0;

    public interface oOooOooO<T> {

        @Nullable
        int[] oo0OO0o(@NonNull T item, int adapterPosition, int itemPosition);
    }

    public interface oo0OO0o<U> {

        @NonNull
        List<U> oo0OO0o(int position);

        @Nullable
        RequestBuilder<?> oOooOooO(@NonNull U item);
    }

    public o0O0ooo0(
        @NonNull RequestManager requestManager,
        @NonNull oo0OO0o<T> preloadModelProvider,
        @NonNull oOooOooO<T> preloadDimensionProvider,
        int maxPreload) {
        this.oo0OOOoo = requestManager;
        this.o0Oo = preloadModelProvider;
        this.oO0oOOo = preloadDimensionProvider;
        this.oo0OO0o = maxPreload;
        oOooOooO = new o0Oo(maxPreload + 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private void oo0OO0o() {
        for (int i = 0; i < oOooOooO.oo0OO0o.size(); i++) {
            oo0OOOoo.clear(oOooOooO.oo0OO0o(0, 0));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount) {
        this.oO00oO0 = totalItemCount;

        if (firstVisibleItem > oO00oO0O) {
            oo0OOOoo(firstVisibleItem + visibleItemCount /*leadingItem*/, true);
        } else if (firstVisibleItem < oO00oO0O) {
            oo0OOOoo(firstVisibleItem /*trailingItem*/, false);
        }
        oO00oO0O = firstVisibleItem;
    }

    private void oo0OOOoo(int leadingItem, boolean isScrollingDown) {
        if (OOO0000 != isScrollingDown) {
            OOO0000 = isScrollingDown;
            oo0OO0o();
        }
        int direction = OOO0000 ? oo0OO0o : -oo0OO0o;
        oOooOooO(leadingItem, leadingItem + direction);
    }

    private void oOooOooO(int leadingItem, int offset) {
        int start, end;
        if (leadingItem < offset) {
            start = Math.max(o0O0ooo0, leadingItem);
            end = offset;
        } else {
            start = offset;
            end = Math.min(ooO0O, leadingItem);
        }
        start = Math.min(oO00oO0, start);
        end = Math.min(oO00oO0, end);

        start = Math.min(oO00oO0, Math.max(0, start)); // Skip out of bounds start values

        if (leadingItem < offset) {
            for (int i = start; i < end; i++) {
                List<T> items = o0Oo.oo0OO0o(i);
                o0Oo(items, i, true);
            }
        } else {
            for (int i = end - 1; i >= start; i--) {
                List<T> items = o0Oo.oo0OO0o(i);
                o0Oo(items, i, false);
            }
        }
        ooO0O = start;
        o0O0ooo0 = end;
    }

    private void o0Oo(List<T> items, int position, boolean isScrollingUp) {
        final int count = items.size();
        if (isScrollingUp) {
            for (int i = 0; i < count; i++) {
                oO0oOOo(items.get(i), position, i);
            }
        } else {
            for (int i = count - 1; i >= 0; i--) {
                oO0oOOo(items.get(i), position, i);
            }
        }
    }

    private void oO0oOOo(@Nullable T item, int position, int i) {
        if (item == null) {
            return;
        }
        int[] dimensions = oO0oOOo.oo0OO0o(item, position, i);
        if (dimensions == null) {
            return;
        }

        @SuppressWarnings("unchecked")
        RequestBuilder<Object> preloadRequest = (RequestBuilder<Object>) o0Oo.oOooOooO(item);
        if (preloadRequest == null) {
            return;
        }

        preloadRequest.into(oOooOooO.oo0OO0o(dimensions[0], dimensions[1]));
    }

    private static final class oo0OOOoo implements Target<Object> {

        int oooo0Oo;
        int oO000;

        @Nullable
        private Request ooOo00;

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
            this.ooOo00 = request;
        }

        @Override
        @Nullable
        public Request getRequest() {
            return ooOo00;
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
            cb.onSizeReady(oooo0Oo, oO000);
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

    private static final class o0Oo {
        final Queue<oo0OOOoo> oo0OO0o;

        o0Oo(int size) {
            oo0OO0o = Util.createQueue(size);
            for (int i = 0; i < size; i++) {
                oo0OO0o.offer(new oo0OOOoo());
            }
        }

        public oo0OOOoo oo0OO0o(int width, int height) {
            oo0OOOoo result = oo0OO0o.poll();
            oo0OO0o.offer(result);
            result.oooo0Oo = width;
            result.oO000 = height;
            return result;
        }
    }
}
