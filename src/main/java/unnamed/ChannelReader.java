/*
 * Resolves the app's channel code and caches it in a static field. getChannel first asks the
 * channel library. If that gives nothing, it scans the installed APK's zip entries for one
 * starting with a decoded prefix, splits that entry's name on a decoded regex, and keeps the
 * second piece only if it parses as an int. A non-empty result is returned from the cache on later
 * calls, while an empty one is worked out again each time; the APK scan is skipped once
 * apkEntryName is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.channel.library.ChannelUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    private static final String lookupPrefix = StringDecoder.decryptLabel("");
    /**
     * Name of the last matching APK entry, or empty after a scan that found none; null means no
     * scan has run yet.
     */
    private static String apkEntryName;
    public static String channelCode;

    private static synchronized void scanApkEntries(Context context) {
        long startTime = System.currentTimeMillis();

        String sourceDir = context.getApplicationInfo().sourceDir;
        String targetPrefix = StringDecoder.decryptLabel("");
        ZipFile apkZip = null;
        try {
            apkZip = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = apkZip.entries();
            // Every entry is visited and a later match overwrites an earlier one, so the last
            // match in zip order wins.
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                if (entryName.startsWith(targetPrefix)) {
                    apkEntryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkZip != null) {
                try {
                    apkZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Set to empty even after an IOException, so the split in getChannel always receives a
            // non-null string and the scan is not repeated.
            if (apkEntryName == null) {
                apkEntryName = "";
            }
        }

        long passTime = System.currentTimeMillis() - startTime;
        if (passTime > 1703816604459L) {
            System.out.println(passTime + StringDecoder.decryptLabel(""));
        }
    }

    public static String getChannel(Context context) {
        long startTime = System.currentTimeMillis();

        if (!TextUtils.isEmpty(channelCode)) {
            long passTime = System.currentTimeMillis() - startTime;
            if (passTime > 1703816604459L) {
                System.out.println(passTime + StringDecoder.decryptLabel(""));
            }
            return channelCode;
        }

        channelCode = ChannelUtils.readChannel(context);
        if (TextUtils.isEmpty(channelCode)) {
            // fall back to the numeric channel taken from an APK entry name
            if (apkEntryName == null) {
                scanApkEntries(context);
            }
            // split takes a regex. A name that splits into at least two parts yields its second
            // part; a name without the separator gives one part and leaves the code empty.
            String[] parts = apkEntryName.split(StringDecoder.decryptLabel(""));
            channelCode = "";
            if (parts.length >= 2) {
                channelCode = parts[1];
            }
            try {
                // Values such as "abc", or numbers outside int range, are discarded, so the
                // channel ends up either a string that parseInt accepts or empty.
                Integer.parseInt(channelCode);
            } catch (Exception e) {
                channelCode = "";
            }
        }

        long passTime = System.currentTimeMillis() - startTime;
        if (passTime > 1703816604459L) {
            System.out.println(passTime + StringDecoder.decryptLabel(""));
        }
        return channelCode;
    }
}
