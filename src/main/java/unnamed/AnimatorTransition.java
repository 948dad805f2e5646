package unnamed;

import com.bumptech.glide.request.transition.ViewPropertyTransition;

/**
 * Holds the animator type of a view property transition.
 */
public final class AnimatorTransition {
    private AnimatorTransition() {
    }

    /** Animates the properties of the view that shows the resource. */
    public interface Animator extends ViewPropertyTransition.Animator {
    }
}
