package com.bumptech.glide.util;

import java.util.Queue;

/**
 * The short name under which the copied Glide classes call {@link Util}.
 */
public final class oOO0OOOO {
    private oOO0OOOO() {
    }

    public static <T> Queue<T> o0O0ooo0(int size) {
        return Util.createQueue(size);
    }
}
