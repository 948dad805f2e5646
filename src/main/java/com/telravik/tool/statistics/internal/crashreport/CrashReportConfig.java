/*
 * Process-wide uncaught-exception handler. The setters must supply the report address, the mode,
 * the notification resources and a context before a crash. start installs it as the default
 * handler and keeps the one it replaces. On a crash it writes out the stack trace and posts it
 * from a new thread, waiting at most two seconds. It then posts a notification in NOTIFICATION
 * mode and passes the crash on to the replaced handler, so the usual crash handling still runs.
 */
package com.telravik.tool.statistics.internal.crashreport;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.telravik.tool.statistics.CrashReporter;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Crash reporting: while started, an uncaught exception is sent as text to the report address
 * and told to the user in a notification, then handed on to the previous handler.
 */
public class CrashReportConfig implements Thread.UncaughtExceptionHandler {
    private static final CrashReportConfig instance = new CrashReportConfig();
    private Uri reportUri;
    private ReportingInteractionMode interactionMode;
    /**
     * Resource ids read by CrashReporter's KEY_TITLE, KEY_ICON, KEY_TICKER_TEXT and KEY_TEXT; all
     * four must be present when the mode is NOTIFICATION.
     */
    private Bundle notificationResources;
    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    public static CrashReportConfig getInstance() {
        return instance;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setNotificationResources(Bundle notificationResources) {
        this.notificationResources = notificationResources;
    }

    public void setApplicationContext(Context context) {
        this.context = context;
    }

    public void start() {
        // The check stops a second start from saving this handler as its own previous one, which
        // would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void stop() {
        // Restores the saved handler only when this one is still installed; if another handler
        // replaced it after start, that handler is left in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        // Sending on its own thread lets the crashing thread wait with a limit: join(2000) returns
        // after at most 2 s even while the POST is still running. An interrupt only ends the wait
        // early.
        Thread sender = new Thread(() -> send(trace.toString()));
        sender.start();
        try {
            sender.join(2000);
        } catch (InterruptedException ignored) {
        }
        if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
            notifyUser();
        }
        // When no handler was installed before start, the method simply returns after reporting.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    private void send(String report) {
        try {
            // A null reportUri throws inside this try and is only logged, so the crash still
            // reaches the notification and the previous handler.
            HttpURLConnection connection = (HttpURLConnection) new URL(reportUri.toString()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(report.getBytes("UTF-8"));
            }
            // Reading the response code makes the connection finish the exchange; the status
            // itself is not checked.
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            Log.w(CrashReporter.TAG, e);
        }
    }

    private void notifyUser() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification.Builder builder;
        // Notification channels exist only from API 26; the channel id is TAG + "crash" and its
        // name reuses the title string.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CrashReporter.TAG + "crash", context.getString(notificationResources.getInt(CrashReporter.KEY_TITLE)), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new android.app.Notification.Builder(context, CrashReporter.TAG + "crash");
        } else {
            builder = new android.app.Notification.Builder(context);
        }
        builder.setSmallIcon(notificationResources.getInt(CrashReporter.KEY_ICON))
                .setTicker(context.getString(notificationResources.getInt(CrashReporter.KEY_TICKER_TEXT)))
                .setContentTitle(context.getString(notificationResources.getInt(CrashReporter.KEY_TITLE)))
                .setContentText(context.getString(notificationResources.getInt(CrashReporter.KEY_TEXT)));
        // The tag and id are fixed, so a later crash notification replaces the earlier one instead
        // of adding another.
        manager.notify(CrashReporter.TAG, 666, builder.build());
    }
}
