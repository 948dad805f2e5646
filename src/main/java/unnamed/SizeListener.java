/*
 * Callbacks reporting new width, height and padding as ints.
 */
package unnamed;

public interface SizeListener {
    void onWidthChanged(int mWidth);

    void onHeightChanged(int mHeight);

    void onPaddingChanged(int padding);
}
