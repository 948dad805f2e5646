package unnamed;

import com.bumptech.glide.request.transition.ViewPropertyAnimationFactory;

/**
 * Transitions by running an {@link AnimatorTransition.Animator} on the view.
 */
public class AnimatorFetcherFactory<R> extends ViewPropertyAnimationFactory<R> implements ResourceFetcherFactory<R> {
    public AnimatorFetcherFactory(AnimatorTransition.Animator animator) {
        super(animator);
    }
}
