package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.Target;

/**
 * Glide's {@link RequestBuilder} under the short name the copied preloader uses.
 */
public class oO00oO0O<TranscodeType> extends RequestBuilder<TranscodeType> {
    public oO00oO0O(@NonNull Glide glide, RequestManager requestManager,
                    Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /** Starts the load into the given target. */
    @SuppressWarnings("unchecked")
    public void oOO0ooO0(@NonNull Target<?> target) {
        into((Target<TranscodeType>) target);
    }
}
