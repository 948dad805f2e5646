/*
 * Plays a point by driving separate x and y float animations from one progress value.
 */
package unnamed;

import android.graphics.PointF;

/**
 * A point whose x and y are played by two separate float animations.
 */
public class PathAnimationImpl implements PathAnimation<PointF, PointF> {
    /**
     * getValue reuses this one PointF, so each call overwrites the point the previous call
     * returned; callers must copy it to keep it.
     */
    private final PointF point = new PointF();
    private final BaseKeyframeAnimation<Float> xAnimation;
    private final BaseKeyframeAnimation<Float> yAnimation;

    public PathAnimationImpl(BaseKeyframeAnimation<Float> xAnimation, BaseKeyframeAnimation<Float> yAnimation) {
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override
    public void setProgress(float progress) {
        // Both axes get the same progress so x and y stay in step.
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
    }

    @Override
    public PointF getValue() {
        point.set(xAnimation.getValue(), yAnimation.getValue());
        return point;
    }
}
