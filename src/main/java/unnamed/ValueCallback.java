package unnamed;

import androidx.annotation.Nullable;

/**
 * Overrides the value of a keyframe animation; a null answer keeps the animation's own value.
 */
public interface ValueCallback<T> {
    @Nullable
    T getValue(float startFrame, @Nullable Float endFrame, T startValue, T endValue,
               float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress);
}
