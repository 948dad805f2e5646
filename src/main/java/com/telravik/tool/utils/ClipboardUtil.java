/*
 * Writes plain text to the system clipboard and reads it back, looking up the clipboard service
 * from the given context on each call.
 */
package com.telravik.tool.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.wp.host.StringDecoder;

public class ClipboardUtil {

    public static void copyText(Context baseContext, CharSequence tag, CharSequence message) {
        // If the service lookup returns null, the copy is skipped without an error; otherwise the
        // new clip replaces the current clipboard content.
        ClipboardManager clipboard = (ClipboardManager) baseContext.getSystemService(StringDecoder.decryptLabel(""));
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText(tag, message);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Returns the text of the first clip item, or an empty string when there is no service, no
     * clip or no items; an item that holds no text yields null.
     */
    public static CharSequence getClipText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decryptLabel(""));
        CharSequence clipText = "";
        if (clipboardManager == null) {
            return clipText;
        }
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null) {
                clipText = item.getText();
            }
        }
        return clipText;
    }
}
