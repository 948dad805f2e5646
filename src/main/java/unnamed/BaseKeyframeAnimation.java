/*
 * Holds a progress value clamped to the span of its keyframes. Reading the value finds the
 * keyframe that contains that progress and maps the progress into it linearly, then through that
 * keyframe's interpolator. Both the keyframe and the result are handed to the subclass's getValue.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Animates a value through its keyframes: {@link #setProgress(float)} picks the keyframe and the
 * subclass gives the value within it.
 */
public abstract class BaseKeyframeAnimation<K> {
    private final List<? extends Keyframe<K>> keyframes;
    private float progress = 0f;
    @Nullable
    protected ValueCallback<K> valueCallback;

    BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        float start = keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
        float end = keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
        // With keyframes spanning 0.2 to 0.8, setting 0.9 stores 0.8; with no keyframes the range
        // is 0 to 1.
        this.progress = Math.max(start, Math.min(end, progress));
    }

    public float getProgress() {
        return progress;
    }

    public void setValueCallback(@Nullable ValueCallback<K> valueCallback) {
        this.valueCallback = valueCallback;
    }

    protected Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        // When no keyframe contains the progress, a progress before the first keyframe picks that
        // keyframe, and anything else picks the last.
        Keyframe<K> first = keyframes.get(0);
        return progress < first.getStartProgress() ? first : keyframes.get(keyframes.size() - 1);
    }

    /** Progress through the current keyframe, 0 to 1, before its interpolator. */
    float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        // A keyframe running from 0.2 to 0.6, at progress 0.3, gives 0.1 / 0.4 = 0.25.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    protected float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    public K getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    abstract K getValue(Keyframe<K> keyframe, float keyframeProgress);
}
