/*
 * Target base with a size fixed at construction: getSize reports it at once, and the request is
 * kept in a plain field. Lifecycle and load callbacks do nothing, so subclasses override only what
 * they need.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

public abstract class SizedTarget<T> implements Target<T> {
    private final int width;
    private final int height;

    @Nullable
    private Request request;

    public SizedTarget() {
        // Integer.MIN_VALUE passes Util.isValidDimensions as the original-size marker, so this
        // target asks for the source's own dimensions.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizedTarget(int width, int height) {
        // Example: (100, 0) throws, while (100, 200) and (MIN_VALUE, MIN_VALUE) pass.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height);
        }

        this.width = width;
        this.height = height;
    }


    @Override
    public final void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Override
    @Nullable
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void getSize(@NonNull SizeReadyCallback cb) {
        cb.onSizeReady(width, height);
    }

    @Override
    public final void removeCallback(@NonNull SizeReadyCallback cb) {
        // Do nothing.
    }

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
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {

    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Do nothing.
    }
}
