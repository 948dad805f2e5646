package com.bumptech.glide;

import androidx.annotation.NonNull;

import unnamed.AnimatorFetcherFactory;
import unnamed.AnimatorTransition;
import unnamed.IdFetcherFactory;
import unnamed.NoTransition;
import unnamed.ResourceFetcherFactory;

public abstract class OOO0000<CHILD extends OOO0000<CHILD, TranscodeType>, TranscodeType>
    implements Cloneable {
    private ResourceFetcherFactory<? super TranscodeType> oO000 = NoTransition.oo0OOOoo();

    @SuppressWarnings("unchecked")
    @NonNull
    public final CHILD o0O0ooo0(
        @NonNull ResourceFetcherFactory<? super TranscodeType> transformation) {
        this.oO000 = com.bumptech.glide.util.Preconditions.checkNotNull(transformation);
        CHILD result = o0Oo();
        return result;
    }
    @NonNull
    public final CHILD oO0oOOo(int fallbackId) {
        return o0O0ooo0(new IdFetcherFactory<TranscodeType>(fallbackId));
    }
    @NonNull
    public final CHILD oOooOooO() {
        return o0O0ooo0(NoTransition.oo0OOOoo());
    }
    @SuppressWarnings("unchecked")
    @Override
    public final CHILD clone() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    final ResourceFetcherFactory<? super TranscodeType> oo0OOOoo() {
        return oO000;
    }
    @NonNull
    public final CHILD ooO0O(
        @NonNull AnimatorTransition.Animator animator) {
        return o0O0ooo0(new AnimatorFetcherFactory<TranscodeType>(animator));
    }

    @SuppressWarnings("unchecked")
    private CHILD o0Oo() {
        return (CHILD) this;
    }
}
