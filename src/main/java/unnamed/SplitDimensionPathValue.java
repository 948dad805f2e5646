/*
 * Animatable point whose x and y are driven by two separate dimension animations, combined in
 * PathAnimationImpl. It has no keyframes of its own, so getKeyframes throws, and it counts as
 * static only when both axes are.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class SplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    private final AnimatableDimension xValue;
    private final AnimatableDimension yValue;

    public SplitDimensionPathValue(AnimatableDimension xValue, AnimatableDimension yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override public boolean isStatic() {
        return xValue.isStatic() && yValue.isStatic();
    }

    @Override public List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    /**
     * Each call creates new animations for both axes.
     */
    @Override public PathAnimation<PointF, PointF> createAnimation() {
        return new PathAnimationImpl(xValue.createAnimation(), yValue.createAnimation());
    }
}
