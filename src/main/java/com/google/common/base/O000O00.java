package com.google.common.base;

/**
 * The short name under which the copied escapers call {@link Preconditions}.
 */
public final class O000O00 {
    private O000O00() {
    }

    public static <T> T oOOOooOO(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
