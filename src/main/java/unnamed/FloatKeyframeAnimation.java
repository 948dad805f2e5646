/*
 * Gives BaseKeyframeAnimation a float for a keyframe by linear interpolation between its start and
 * end values.
 */
package unnamed;

import java.util.List;

/**
 * Animates a float linearly between the values of its keyframes.
 */
public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        // A keyframe with no end value holds its start value at every progress.
        if (keyframe.getEndValue() == null) {
            return keyframe.getStartValue();
        }
        float start = keyframe.getStartValue();
        // For example, start 10, end 20 and progress 0.25 give 10 + 0.25 × 10 = 12.5.
        return start + keyframeProgress * (keyframe.getEndValue() - start);
    }
}
