/*
 * Abstract Renderer that holds its TextView only weakly. getTextView therefore returns null once
 * the view has been garbage-collected.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 把进度/计数画到一个 TextView 上的 {@link Renderer}
 */
public abstract class TextViewRenderer implements Renderer {

    private final WeakReference<TextView> textView;

    public TextViewRenderer(TextView textView) {
        this.textView = new WeakReference<>(textView);
    }

    public TextView getTextView() {
        return textView.get();
    }
}
