package unnamed;

import java.util.List;

/**
 * One animatable dimension (such as x or y) of a Lottie property.
 */
public class AnimatableDimension {
    private final List<Keyframe<Float>> keyframes;

    public AnimatableDimension(List<Keyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }

    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    public FloatKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
