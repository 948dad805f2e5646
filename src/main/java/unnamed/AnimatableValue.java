package unnamed;

import java.util.List;

/**
 * An animatable property parsed from Lottie JSON: its keyframes, and the animation that plays them.
 */
public interface AnimatableValue<K, A> {
    List<Keyframe<K>> getKeyframes();

    boolean isStatic();

    PathAnimation<K, A> createAnimation();
}
