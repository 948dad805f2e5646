package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's {@link RequestManager} under the short name the copied preloader uses.
 */
public class oO00oO0 extends RequestManager {
    public oO00oO0(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                   @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /** Cancels any pending load for the target and frees its resources. */
    public void oOo00o00(@Nullable Target<?> target) {
        clear(target);
    }
}
