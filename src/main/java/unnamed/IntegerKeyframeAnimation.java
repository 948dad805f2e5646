/*
 * Keyframe animation over Integer values. For the current keyframe and its eased progress, it
 * first asks the optional value callback and otherwise interpolates linearly between the
 * keyframe's start and end. getIntValue gives the same number as getValue, without boxing.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }

    public int getIntValue() {
        return interpolateValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    int interpolateValue(Keyframe<Integer> keyframe, float progress) {
        // Both ends are required; a keyframe that lacks either one fails here instead of
        // interpolating from null.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Integer value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, progress, getLinearCurrentKeyframeProgress(),
                    getProgress());
            // A null from the callback means no override, so the linear interpolation below
            // applies.
            if (value != null) {
                return value;
            }
        }
        // For example, start 10, end 30 and progress 0.5 give 20.
        return MiscUtils.lerp(keyframe.getStartValue(), keyframe.getEndValue(), progress);
    }
}
