/*
 * Adds a boolean-returning light-mode toggle to the FlagCapable contract.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface LightModeCapable extends FlagCapable {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setLightMode(boolean mode);
}
