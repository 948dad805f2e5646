/*
 * Defines the four edges of a content area, on top of PlayerCallback.
 */
package unnamed;

public interface ContentBounds extends PlayerCallback {

    int getContentLeft();
    int getContentRight();
    int getContentBottom();
    int getContentTop();
}
