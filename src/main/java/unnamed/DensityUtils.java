/*
 * Converts between pixels and dp using the system display density. The static methods read the
 * density on every call, while the instance methods use the density captured when the object was
 * constructed.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils {
    public float density;

    public DensityUtils() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        this.density = dm.density;
    }

    public static float pxToDp(int pxValue) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return ((float)pxValue) / dm.density;
    }

    public static int dpToPx(float dpValue) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so the result is 28.
        return (int)((dpValue * dm.density) + 0.5f);
    }

    public int dpToPxWithDensity(float dpValue) {
        return (int)((dpValue * density) + 0.5f);
    }

    public float pxToDpWithDensity(int pxValue) {
        return ((float)pxValue) / density;
    }
}
