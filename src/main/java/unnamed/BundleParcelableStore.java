/*
 * Stores and reads one Parcelable under a fixed Bundle key: validate writes the value only when it
 * is a Parcelable, and parse reads that same key back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public class BundleParcelableStore implements BundleParser {
    @Override
    public Object parse(Bundle bundle) {
        return bundle.getParcelable("leb_ipc_value");
    }

    @Override
    public boolean validate(Bundle bundle, Object value) {
        if (value instanceof Parcelable) {
            bundle.putParcelable("leb_ipc_value", (Parcelable) value);
            return true;
        } else {
            return false;
        }
    }
}
