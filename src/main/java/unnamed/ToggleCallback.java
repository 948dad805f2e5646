/*
 * Callback interface receiving two boolean values whenever a state change is reported.
 */
package unnamed;

public interface ToggleCallback {
    void onStateChanged(boolean z, boolean z2);
}
