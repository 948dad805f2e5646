package unnamed;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/** Resource look-ups through the app context. */
public class ResourceHelper {
    public static int getColor(int colorResId) {
        return ContextCompat.getColor(Utils.getApp(), colorResId);
    }
}
