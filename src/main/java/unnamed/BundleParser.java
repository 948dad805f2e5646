package unnamed;

import android.os.Bundle;

/**
 * Reads a value from an IPC bundle, and writes one into it if the value is of its type.
 */
public interface BundleParser {
    Object parse(Bundle bundle);

    /** Puts the value in the bundle; false if this parser does not take its type. */
    boolean validate(Bundle bundle, Object value);
}
