package unnamed;

import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * A Lottie keyframe: the value at its start and end frame and the interpolator between them.
 */
public class Keyframe<T> extends com.airbnb.lottie.value.Keyframe<T> {

    public Keyframe(@Nullable LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        super(composition, startValue, endValue, interpolator, startFrame, endFrame);
    }

    /** A static keyframe that holds one value. */
    public Keyframe(T value) {
        super(value);
    }

    public T getStartValue() {
        return startValue;
    }

    public T getEndValue() {
        return endValue;
    }
}
