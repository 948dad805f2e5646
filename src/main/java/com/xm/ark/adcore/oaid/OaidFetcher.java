/*
 * Gets the device OAID from the shuzilm SDK and reports it to an OaidCallback as either a valid id
 * or an error code. fetch arms a 3000 ms timeout on the main looper, sets up the SDK, then queries
 * on a worker thread after INIT_DELAY_MS. Honor phones query an HMS id as well. The listeners
 * write into shared fields and each one calls notifyResult, which reports only once every source
 * it expects has answered. The first to finish, the result or the timeout, cancels or disables the
 * other.
 */
package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.wp.host.StringDecoder;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * Fetches the device OAID through the shuzilm SDK and reports it, or an error code, to a callback.
 */
public class OaidFetcher {

    /**
     * Milliseconds the worker thread waits before querying, which lets Main.init and setConfig run
     * first.
     */
    public static final int INIT_DELAY_MS = 200;
    public static final int ERROR_UNKNOWN = -1;
    /**
     * Code that onTimeout passes to OnError, while ERROR_UNKNOWN is what notifyResult passes when
     * it rejects an id.
     */
    public static final int ERROR_TIMEOUT = 500;
    private static final long TIMEOUT_MS = 3000L;
    /**
     * Marks a source that has not answered yet, and both id fields are reset to it before the
     * queries so notifyResult can tell a pending source from one that replied.
     */
    private static final String EMPTY_OAID = StringDecoder.decryptLabel("");
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;
    /**
     * Set on the worker before any listener is registered, so that notifyResult knows whether to
     * wait for oaidSecondary as well.
     */
    private boolean isHonor = false;

    private String oaidPrimary = StringDecoder.decryptLabel("");
    private String oaidSecondary = StringDecoder.decryptLabel("");
    private OaidCallback callback;

    public OaidFetcher(OaidCallback callback) {
        this.callback = callback;
    }

    /**
     * Called by each listener after it stores its id, and returns early until every expected
     * source has replied. On an Honor phone where the primary answers first, the first call
     * returns at the secondary check and the second call delivers the result.
     */
    private void notifyResult() {
        final long start = System.currentTimeMillis();
        // The primary query runs on every device, so no result is reported until it answers.
        if (EMPTY_OAID.equals(oaidPrimary)) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703816604457L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }
        if (isHonor) {
            if (EMPTY_OAID.equals(oaidSecondary)) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703816604457L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
                return;
            }
        }
        // Prefer the HMS id; fall back to the primary id when it is missing
        String oaid;
        // When the HMS id comes back as an empty string, TextUtils.isEmpty routes the choice to
        // oaidPrimary.
        if (EMPTY_OAID.equals(oaidSecondary) || TextUtils.isEmpty(oaidSecondary)) {
            oaid = oaidPrimary;
        } else {
            oaid = oaidSecondary;
        }

        // Cancels the pending timeout so it cannot also report ERROR_TIMEOUT, and nulling the
        // handler makes a later call skip this step.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            timeoutHandler = null;
        }
        // Rejects an empty id or one equal to any of three fixed strings, reporting ERROR_UNKNOWN
        // in place of the id.
        if (TextUtils.isEmpty(oaid)
                || StringDecoder.decryptLabel("").equals(oaid)
                || StringDecoder.decryptLabel("").equals(oaid)
                || StringDecoder.decryptLabel("").equals(oaid)) {
            final String errorMessage = StringDecoder.decryptLabel("") + oaid;
            if (callback != null) {
                callback.OnError(ERROR_UNKNOWN);
            }
        } else {
            final String validMessage = StringDecoder.decryptLabel("") + oaid;
            if (callback != null) {
                callback.OnOAIDAvalid(oaid);
            }
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604457L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }


    /**
     * Runs on the main looper TIMEOUT_MS after fetch, unless notifyResult has removed it first.
     */
    private void onTimeout() {
        final long start = System.currentTimeMillis();
        if (callback == null) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703816604457L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }
        callback.OnError(ERROR_TIMEOUT);
        final String timeoutMessage = StringDecoder.decryptLabel("");
        // Once the callback is cleared, a result that arrives after the timeout reaches
        // notifyResult but finds no callback and is dropped.
        callback = null;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604457L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Arms the timeout before any SDK call, so the caller gets ERROR_TIMEOUT within 3000 ms even
     * if init or the queries never answer.
     */
    public void fetch(final Context context, final String OAID_APP_KEY) {
        final long start = System.currentTimeMillis();
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = () -> onTimeout();
        timeoutHandler.postDelayed(timeoutRunnable, TIMEOUT_MS);

        Main.init(context, OAID_APP_KEY);
        Main.setConfig(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
        Main.setConfig(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));

        ThreadUtils.runInGlobalWorkThreadDelay(new Runnable() {
            @Override
            public void run() {
                final long runStart = System.currentTimeMillis();
                // Resets both ids so that values left by an earlier fetch on this instance cannot
                // satisfy notifyResult's checks.
                oaidPrimary = StringDecoder.decryptLabel("");
                oaidSecondary = StringDecoder.decryptLabel("");

                if (Machine.isHonorPhone()) {
                    isHonor = true;
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            final long handlerStart = System.currentTimeMillis();
                            oaidSecondary = id;
                            notifyResult();
                            final long handlerElapsed = System.currentTimeMillis() - handlerStart;
                            if (handlerElapsed > 1703816604456L) {
                                System.out.println(handlerElapsed + StringDecoder.decryptLabel(""));
                            }
                        }
                    });
                } else {
                    isHonor = false;
                }

                // On a device that is not an Honor phone, this answer alone completes the result
                // because isHonor is false.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        final long handlerStart = System.currentTimeMillis();
                        oaidPrimary = id;
                        notifyResult();
                        final long handlerElapsed = System.currentTimeMillis() - handlerStart;
                        if (handlerElapsed > 1703816604456L) {
                            System.out.println(handlerElapsed + StringDecoder.decryptLabel(""));
                        }
                    }
                });
                final long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1703816604456L) {
                    System.out.println(runElapsed + StringDecoder.decryptLabel(""));
                }
            }
        }, INIT_DELAY_MS);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604457L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public interface OaidCallback {
        void OnOAIDAvalid(@NonNull String oaid);

        void OnError(int errorCode);
    }
}
