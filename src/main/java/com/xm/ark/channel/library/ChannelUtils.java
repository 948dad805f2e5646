package com.xm.ark.channel.library;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Channel written into the installed APK's zip comment by the packaging step; null when none.
 */
public class ChannelUtils {
    public static String readChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            return apk.getComment();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
