/*
 * Checks each ad type listed in CheckAdType by reading version fields from that type's class, then
 * either enforces a minimum version or reports what it found. showOutdatedToast stops at the first
 * loaded type whose versionCode is below its minimum. It shows that message as repeated toasts and
 * schedules an ErrorRunnable to throw on the UI thread ten seconds later. report records a warning
 * for each found type and a missing warning for each absent one, then adds one summary entry whose
 * level shows whether anything was absent. All results go through BaseChecker, which passes them
 * up the parent chain to the root's lists.
 */
package com.xm.ark.debug.check;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdVersionInfos;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Arrays;
import java.util.List;

class AdVersionChecker extends BaseChecker {

    /**
     * Holds all CheckAdType constants in declaration order, and both methods walk them in that
     * order.
     */
    private final List<CheckAdType> adTypes = Arrays.asList(CheckAdType.values());

    AdVersionChecker(BaseChecker parent) {
        super(parent);
    }

    @Override
    public boolean showOutdatedToast(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        for (CheckAdType checkType : adTypes) {
            AdVersionInfos.VersionInfo versionInfo = loadAdInfo(checkType.getFileName());
            // A null versionInfo means the class or its fields could not be read, so absent types
            // are skipped here instead of being treated as outdated.
            if (versionInfo != null && versionInfo.versionCode < checkType.getMinVersionCode()) {
                String adTypeName = checkType.getName();
                String message = StringDecoder.decryptLabel("") + adTypeName
                        + StringDecoder.decryptLabel("")
                        + checkType.getVersion();
                // Ten identical long toasts are queued one after another, so the message stays on
                // screen for several toast durations.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                // After the toasts, an error is thrown on the UI thread
                ThreadUtils.runInUIThreadDelayed(new ErrorRunnable(message), 10 * 1000L);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703816604504L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
                }
                // Returns after the first outdated type, so later entries in adTypes are not
                // checked during the same call.
                return true;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703816604504L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decryptLabel(""));
        }
        return false;
    }

    @Override
    public void report(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        for (CheckAdType checkType : adTypes) {
            AdVersionInfos.VersionInfo versionInfo = loadAdInfo(checkType.getFileName());
            // adName is both the warning title and the text put into the summary list.
            String adName = checkType.getName() + StringDecoder.decryptLabel("");
            if (versionInfo == null) {
                reportMissing(adName);
                // Each missing name is followed by a comma, and the substring in the summary entry
                // drops the last one, so missing types A and B end as a list with no trailing
                // comma.
                sb.append(StringDecoder.decryptLabel("")).append(adName).append(',');
            } else {
                addWarning(adName, versionInfo.getVersionText());
            }
        }
        // An empty builder means every type was found, so the summary gets level 100; otherwise it
        // gets level -1 and the comma-joined list of missing names.
        if (TextUtils.isEmpty(sb)) {
            addEntry(StringDecoder.decryptLabel(""), 100, StringDecoder.decryptLabel(""));
        } else {
            addEntry(StringDecoder.decryptLabel(""), -1, sb.substring(0, sb.length() - 1));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604504L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604504L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }
        return null;
    }

}
