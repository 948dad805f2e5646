/*
 * Holds the transition factory for a request as a cloneable, chainable option set. Every setter
 * ends in transition(factory), which stores the factory and returns this object typed as the
 * subclass CHILD so that calls can be chained. The factory starts as NoTransition's factory and is
 * read back through getTransitionFactory.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;

import unnamed.AnimatorFetcherFactory;
import unnamed.AnimatorTransition;
import unnamed.IdFetcherFactory;
import unnamed.NoTransition;
import unnamed.ResourceFetcherFactory;

public abstract class OOO0000<CHILD extends OOO0000<CHILD, TranscodeType>, TranscodeType>
    implements Cloneable {
    private ResourceFetcherFactory<? super TranscodeType> transitionFactory = NoTransition.getFactory();

    @SuppressWarnings("unchecked")
    @NonNull
    public final CHILD transition(
        @NonNull ResourceFetcherFactory<? super TranscodeType> transformation) {
        // Preconditions.checkNotNull rejects a null argument, so the stored factory is never null.
        this.transitionFactory = com.bumptech.glide.util.Preconditions.checkNotNull(transformation);
        return self();
    }
    @NonNull
    public final CHILD transition(int fallbackId) {
        return transition(new IdFetcherFactory<TranscodeType>(fallbackId));
    }
    @NonNull
    public final CHILD dontTransition() {
        return transition(NoTransition.getFactory());
    }
    @SuppressWarnings("unchecked")
    @Override
    public final CHILD clone() {
        try {
            // Object.clone copies fields shallowly, so a clone shares the same factory object;
            // because the class implements Cloneable, the exception cannot arise here.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    final ResourceFetcherFactory<? super TranscodeType> getTransitionFactory() {
        return transitionFactory;
    }
    @NonNull
    public final CHILD transition(
        @NonNull AnimatorTransition.Animator animator) {
        return transition(new AnimatorFetcherFactory<TranscodeType>(animator));
    }

    @SuppressWarnings("unchecked")
    private CHILD self() {
        return (CHILD) this;
    }
}
