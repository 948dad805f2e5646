/*
 * Receives app state changes; the flag is true for foreground.
 */
package unnamed;

/**
 * 关心应用前后台切换的对象
 */
public interface AdItem {

    void onStateChanged(boolean foreground);
}
