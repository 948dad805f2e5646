/*
 * Builds a GradientDrawable with the same radius on every corner, either filled with a color or
 * outlined in it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.wp.host.StringDecoder;

public class DrawableUtils {
    public static GradientDrawable createRoundedDrawable(int desiredRadius, int color, boolean modifyStroke, int desiredStrokeWidth) {
        long startTime = System.currentTimeMillis();
        // Eight values give an x and y radius for each of the four corners.
        float[] cornerRadii = {desiredRadius, desiredRadius, desiredRadius, desiredRadius, desiredRadius, desiredRadius, desiredRadius, desiredRadius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(cornerRadii);
        // When modifyStroke is true the shape is filled with the color and has a zero-width
        // stroke; when false it is transparent inside, outlined by a desiredStrokeWidth stroke.
        drawable.setColor(modifyStroke ? color : Color.TRANSPARENT);
        drawable.setStroke(modifyStroke ? 0 : desiredStrokeWidth, color);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606364L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return drawable;
    }
}
