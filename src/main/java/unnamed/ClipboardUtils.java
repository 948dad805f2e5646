/*
 * Copies plain text to the system clipboard and reads text back from it, through the clipboard
 * service looked up from the given Context. Each method measures its own elapsed wall-clock time
 * and prints it with a decoded label only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.wp.host.StringDecoder;

public class ClipboardUtils {

    /**
     * Puts the text on the clipboard as a new plain-text clip. If the service lookup returns null,
     * the clip is still built but nothing is set, and no error is reported.
     */
    public static void copyToClipboard(Context context, String text) {
        long tt=System.currentTimeMillis();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decryptLabel(""));
        ClipData clip = ClipData.newPlainText(StringDecoder.decryptLabel(""), text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        long tt_2=System.currentTimeMillis()-tt;
        if (tt_2>1703816606364l){
            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns the text of the first item of the primary clip. It returns null when the service is
     * missing, when there is no clip or the clip has no items, or when the first item holds no
     * text.
     */
    public static String getClipboardText(Context context) {
        long tt=System.currentTimeMillis();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decryptLabel(""));
        if (clipboard == null) {
            long tt_2=System.currentTimeMillis()-tt;
            if (tt_2>1703816606364l){
                System.out.println(tt_2+ StringDecoder.decryptLabel(""));
            }
            return null;
        }

        ClipData clipData = clipboard.getPrimaryClip();
        String result = null;
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                CharSequence itemText = item.getText();
                if (itemText != null) {
                    result = itemText.toString();
                }
            }
        }
        long tt_2=System.currentTimeMillis()-tt;
        if (tt_2>1703816606364l){
            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
        }
        return result;
    }
}
