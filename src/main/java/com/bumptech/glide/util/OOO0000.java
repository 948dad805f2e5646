package com.bumptech.glide.util;

/**
 * The short name under which the copied Glide classes call {@link Preconditions}.
 */
public final class OOO0000 {
    private OOO0000() {
    }

    public static <T> T o0Oo(T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
