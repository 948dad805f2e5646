/*
 * Shows an integer count in the TextView held by TextViewRenderer, formatting it with a pattern
 * decoded by StringDecoder. It hides the view when the count is negative.
 */
package unnamed;

import android.widget.TextView;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.utils.common.ViewUtils;

public class CountTextRenderer extends TextViewRenderer {
    public CountTextRenderer(TextView baseView) {
        super(baseView);
    }

    @Override
    public void render(int count) {
        long startTime = System.currentTimeMillis();
        TextView textView = getTextView();
        if (textView != null) {
            textView.setText(String.format(StringDecoder.decryptLabel(""), count));
        }
        // The text is set before hiding, so a negative count still leaves its formatted text in
        // the hidden view. A later non-negative count does not make the view visible again. Unlike
        // the setText call, this branch runs even when textView is null.
        if (count < 0) {
            ViewUtils.hide(textView);
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1703816604399L) {
            System.out.println(durationTime + StringDecoder.decryptLabel(""));
        }
    }
}
