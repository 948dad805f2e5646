/*
 * Runs a fixed set of child checkers as one composite check and exposes the result lists it
 * inherits from BaseChecker. The constructor registers each child with this manager as its parent.
 * report() first gates on debug or test mode and on isDebugCheckAllowed, then runs every child's
 * report in registration order, then walks the entries with reportEntries. showOutdatedToast()
 * compares device identifiers, schedules a delayed request-header check on the UI thread, and then
 * asks every child, returning true if any child did.
 */
package com.xm.ark.debug.check;

import android.content.Context;
import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class DebugCheckManager extends BaseChecker {
    /**
     * Children in registration order; both report and showOutdatedToast iterate this list in this
     * order.
     */
    private final List<BaseChecker> checks = new ArrayList<>();

    private DebugCheckManager() {
        // The manager is the root, so it has no parent of its own, while each child below receives
        // this instance as its parent.
        super(null);
        checks.add(new ReflectionChecker(this));
        checks.add(new ServiceCheck(this));
        checks.add(new AdVersionChecker(this));
        checks.add(new EmptyChecker(this));
    }

    public static DebugCheckManager create() {
        long time = System.currentTimeMillis();
        DebugCheckManager debugCheckManager = new DebugCheckManager();
        long cost = System.currentTimeMillis() - time;
        // Elapsed milliseconds since the method began are compared against a fixed threshold, and
        // the timing line is printed only when it is exceeded; the same pattern recurs throughout
        // both classes.
        if (cost > 1703816604503L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return debugCheckManager;
    }

    // Walks the collected entries; only the labels are resolved, nothing is output.
    void reportEntries() {
        long time = System.currentTimeMillis();
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        // Warnings pass; an entry with an empty or null title takes its own branch and skips the
        // titled handling.
        for (CheckResult entry : warnings) {
            if (TextUtils.isEmpty(entry.title)) {
                StringDecoder.decryptLabel("");
                continue;
            }
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
        }
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        // Failures are split by level across two passes: this one visits only entries whose level
        // is Integer.MIN_VALUE, the next only the rest, so together they visit each failure once.
        for (CheckResult entry : failures) {
            if (entry.level != Integer.MIN_VALUE) {
                continue;
            }
            if (TextUtils.isEmpty(entry.title)) {
                StringDecoder.decryptLabel("");
                continue;
            }
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
        }
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        // Second failures pass; it skips the Integer.MIN_VALUE entries already handled by the
        // previous loop.
        for (CheckResult entry : failures) {
            if (entry.level == Integer.MIN_VALUE) {
                continue;
            }
            if (TextUtils.isEmpty(entry.title)) {
                StringDecoder.decryptLabel("");
                continue;
            }
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703816604503L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }

    }

    public List<CheckResult> getPendingEntries() {
        long time = System.currentTimeMillis();
        // Returns the failures list itself rather than a copy, so callers see and share the
        // manager's live list; note the method name does not match the field it returns.
        List<CheckResult> checkResults = failures;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703816604503L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return checkResults;
    }

    public List<CheckResult> getIgnoredEntries() {
        long time = System.currentTimeMillis();
        // Returns the live infos list.
        List<CheckResult> checkResults = infos;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703816604503L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return checkResults;
    }

    public List<CheckResult> getEntries() {
        long time = System.currentTimeMillis();
        // Returns the live warnings list.
        List<CheckResult> checkResults = warnings;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703816604503L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return checkResults;
    }

    @Override
    public boolean showOutdatedToast(Context context) {
        long time = System.currentTimeMillis();
        String devId = AdApplicationHolder.getDeviceId(context);
        String fixedAndroidId = Machine.getAndroidIdFromDebugApp(context, AdApplicationHolder.getProductId());
        // A mismatch toast appears only when the debug app supplied a non-empty ID and it differs
        // from the device ID; an empty supplied ID skips the comparison entirely.
        if (!TextUtils.isEmpty(fixedAndroidId) && !devId.equals(fixedAndroidId)) {
            ToastUtils.showSingleToast(context, context.getResources().getString(R.string.debug_deviceId_error, fixedAndroidId, devId), true);
        }
        // Runs 3000 ms later on the UI thread. It walks the request header keys and stops at the
        // first one whose value equals the device ID or the OAID, checking the device ID first for
        // each key. For example, headers {a: "x", b: devId} show no toast at a and one toast at b.
        // Any exception ends the check silently.
        ThreadUtils.runInUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                SceneAdParams params = AdApplicationHolder.getParams();
                try {
                    String oaid = AdApplicationHolder.getOaidProvider().getOaid();
                    if (params != null && params.getRequestHeaderHandler() != null) {
                        JSONObject headers = params.getRequestHeaderHandler().getRequestHeader();
                        Iterator<String> keys = headers.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            if (devId.equals(headers.opt(key))) {
                                ToastUtils.showSingleToast(context, StringDecoder.decryptLabel(""), true);
                                break;
                            } else if (oaid != null && oaid.equals(headers.opt(key))) {
                                ToastUtils.showSingleToast(context, StringDecoder.decryptLabel(""), true);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                long cost = System.currentTimeMillis() - time;
                if (cost > 1703816604503L) {
                    System.out.println(cost + StringDecoder.decryptLabel(""));
                }
            }
        }, 3000);
        // The non-short-circuit |= makes every child's showOutdatedToast run even after one
        // returns true; the result is true if any child returned true.
        boolean outdated = false;
        for (BaseChecker check : checks) {
            outdated |= check.showOutdatedToast(context);
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703816604503L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return outdated;
    }

    @Override
    public void report(Context context) {
        long time = System.currentTimeMillis();
        // Outside both debug and test mode, the whole check is skipped.
        if (!AdApplicationHolder.isDebug() && !AdApplicationHolder.isTestMode()) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1703816604503L) {
                System.out.println(cost + StringDecoder.decryptLabel(""));
            }
            return;
        }
        if (!AdApplicationHolder.isDebugCheckAllowed(context)) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1703816604503L) {
                System.out.println(cost + StringDecoder.decryptLabel(""));
            }
            return;
        }
        // reportEntries runs only after every child has reported.
        for (BaseChecker check : checks) {
            check.report(context);
        }
        reportEntries();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703816604503L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    String getTitle() {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703816604503L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        // The manager has no title of its own and returns null.
        return null;
    }
}
