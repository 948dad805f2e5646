/*
 * Turns crash reporting on or off from a boolean in the app's default shared preferences and keeps
 * it in step when that value changes. install builds a reporter that registers itself as a
 * preference listener and then reads the flag. When the flag is on, startCrashReporting fills the
 * CrashReportConfig singleton with a report URI, notification mode, resource ids and the
 * application context, then starts it; when the flag later turns false, the singleton is stopped.
 * The KEY_ constants name the entries of the resource bundle.
 */
package com.telravik.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.telravik.tool.statistics.internal.crashreport.CrashLog;
import com.telravik.tool.statistics.internal.crashreport.CrashReportConfig;
import com.telravik.tool.statistics.internal.crashreport.ReportingInteractionMode;
import com.wp.host.StringDecoder;

public class CrashReporter implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String TAG = StringDecoder.decode("");

    public static final String KEY_ICON =
            StringDecoder.decode("");
    public static final String KEY_TICKER_TEXT =
            StringDecoder.decode("");
    public static final String KEY_TITLE =
            StringDecoder.decode("");
    public static final String KEY_TEXT =
            StringDecoder.decode("");

    public static final String KEY_DIALOG_ICON =
            StringDecoder.decode("");
    public static final String KEY_DIALOG_TITLE =
            StringDecoder.decode("");
    public static final String KEY_DIALOG_TEXT =
            StringDecoder.decode("");

    public static final String KEY_EXTRA_A =
            StringDecoder.decode("");
    public static final String KEY_EXTRA_B =
            StringDecoder.decode("");
    public static final String KEY_EXTRA_C =
            StringDecoder.decode("");

    private static final String KEY_REPORT_ENABLED =
            StringDecoder.decode("");
    // preferences hold their change listeners weakly, so the installed reporter is kept here
    private static CrashReporter installed;
    /**
     * Set by setupReporting; startCrashReporting reads it, so reporting cannot start before setup
     * has run.
     */
    private Context context = null;

    /**
     * onSharedPreferenceChanged reads the flag from this field, not from the preferences object it
     * is handed.
     */
    SharedPreferences preferences = null;

    private void startCrashReporting() {

        CrashLog.log(TAG,StringDecoder.decode("")
                + context.getPackageName() + StringDecoder.decode(""));

        // The config is a shared singleton, and every start overwrites its URI, mode, resources
        // and context before calling start.
        CrashReportConfig instance = CrashReportConfig.getInstance();

        instance.setReportUri(getReportUri());

        instance.setInteractionMode(getInteractionMode());

        instance.setNotificationResources(
                getNotificationResources());
        // The application context lives as long as the process, so the config does not hold on to
        // whatever shorter-lived context install was given.
        instance.setApplicationContext(context.getApplicationContext());
        instance.start();
    }

    /**
     * Fixed to NOTIFICATION here; being package-private and non-final, a subclass in this package
     * can override it.
     */
    ReportingInteractionMode getInteractionMode() {
        return  ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * Each call builds and registers a new reporter and replaces the one kept in installed.
     */
    public static void install(Context context) {
        installed = new CrashReporter();
        installed.setupReporting(context);
    }

    private void setupReporting(Context context) {
        this.context = context;

        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Registered whether or not reporting starts, so turning the flag on later still starts
        // it.
        preferences.registerOnSharedPreferenceChangeListener(this);

        // With default true, a missing key enables reporting; if getBoolean throws, for example
        // when the key holds a non-boolean, register stays false and reporting stays off.
        boolean register = false;
        try {
            register = preferences.getBoolean(KEY_REPORT_ENABLED, true);
        } catch (Exception e) {
        }

        if (register) {
            startCrashReporting();
        } else {
            CrashLog.log(TAG, StringDecoder.decode("")
                    + this.context.getPackageName() + StringDecoder.decode(""));
        }
    }

    public Uri getReportUri() {
        // The URI is a decoded prefix, then getReportUrl(), then a decoded suffix, so overriding
        // getReportUrl changes only the middle part.
        return Uri.parse(StringDecoder.decode("")
                + getReportUrl() +
                StringDecoder.decode(""));
    }

    public String getReportUrl() {
        return StringDecoder.decode("");
    }

    @Override
    public void onSharedPreferenceChanged(
            SharedPreferences sharedPreferences, String key) {
        // Changes to any other key are ignored.
        if (KEY_REPORT_ENABLED.equals(key)) {
            // Same defaults as setupReporting: a missing key reads true, an unreadable value
            // leaves false.
            Boolean newVal = false;
            try {
                newVal = preferences.getBoolean(KEY_REPORT_ENABLED,
                        true);
            } catch (Exception e) {
            }
            if (newVal) {
                startCrashReporting();
            } else {
                // Switching the flag back on later runs startCrashReporting again, which refills
                // the config before starting it.
                CrashReportConfig.getInstance().stop();
            }
        }
    }

    public Bundle getNotificationResources() {
        // Each entry maps a KEY_ constant to an int resource id, platform drawables for icons and
        // this module's strings for text, so the receiver gets ids, not resolved text.
        Bundle b = new Bundle();
        b.putInt(KEY_ICON, android.R.drawable.stat_notify_error);
        b.putInt(KEY_TICKER_TEXT,
                com.telravik.tool.statistics.R.string.crash_notif_ticker_text);
        b.putInt(KEY_TITLE,
                com.telravik.tool.statistics.R.string.crash_notif_title);
        b.putInt(KEY_TEXT,
                com.telravik.tool.statistics.R.string.crash_notif_text);
        b.putInt(KEY_DIALOG_ICON, android.R.drawable.ic_dialog_info);
        b.putInt(KEY_DIALOG_TITLE, com.telravik.tool.statistics.R.string.crash_dialog_title);
        b.putInt(KEY_DIALOG_TEXT, com.telravik.tool.statistics.R.string.crash_dialog_text);
        return b;
    }

}
