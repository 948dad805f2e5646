/*
 * Process-wide holder for an integer flag mask and an auditing switch. Bit value 1 of the mask
 * decides who may change auditing: with it set only onAuditResult applies a value, and with it
 * clear only requestAuditing does, while enableAuditing turns it on regardless. Each of these goes
 * through applyAuditing, which calls AdApplicationHolder.onAuditModeExited when auditing goes from
 * on to off.
 */
package com.xm.ark.adcore.core;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.ResultCallback;

public class AdStateFlags {

    private static class Holder {
        private static final AdStateFlags instance = new AdStateFlags();
    }

    /**
     * Mask changed by setFlags, addFlags and clearFlags; only bit value 1 is read here.
     */
    private int flags = 0;
    private boolean auditing = false;
    /**
     * Stays true until the audit-mode handler has been called once, so onAuditResult delivers to
     * it at most once.
     */
    private boolean auditPending = true;

    public static void enableAuditing() {
        long time$ = System.currentTimeMillis();
        getInstance().applyAuditing(true);
        if (System.currentTimeMillis() - time$ > 1703816604435L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * changed is true only for the on-to-off transition. Example: auditing true and enable false
     * fires onAuditModeExited; false then false, or any call with true, does not.
     */
    private void applyAuditing(boolean enable) {
        long time$ = System.currentTimeMillis();
        boolean changed = !enable && this.auditing;
        this.auditing = enable;
        if (changed) {
            AdApplicationHolder.onAuditModeExited();
        }
        if (System.currentTimeMillis() - time$ > 1703816604436L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
    }

    public static AdStateFlags getInstance() {
        long time$ = System.currentTimeMillis();
        AdStateFlags result = Holder.instance;
        if (System.currentTimeMillis() - time$ > 1703816604435L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void clearFlags(int i) {
        long time$ = System.currentTimeMillis();
        // Clears only the bits set in i; example: flags 0b101 and i 0b001 leave 0b100.
        this.flags = (~i) & this.flags;
        if (System.currentTimeMillis() - time$ > 1703816604435L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Ignored unless bit 1 is set. If no handler is configured at the first call, auditPending
     * stays true, so a later call that finds a handler still reports its value.
     */
    public void onAuditResult(boolean enable) {
        long time$ = System.currentTimeMillis();
        if ((this.flags & 1) != 0) {
            applyAuditing(enable);
            SceneAdParams adSdkParams = AdApplicationHolder.getParams();
            ResultCallback<Boolean> resultListener = adSdkParams == null ? null : adSdkParams.getAuditModeHandler();
            if (auditPending && resultListener != null) {
                auditPending = false;
                resultListener.onResult(enable);
            }
        }
        if (System.currentTimeMillis() - time$ > 1703816604436L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
    }

    public void setFlags(int i) {
        long time$ = System.currentTimeMillis();
        // Replaces the whole mask, unlike addFlags and clearFlags.
        this.flags = i;
        if (System.currentTimeMillis() - time$ > 1703816604435L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
    }

    private AdStateFlags() {
    }

    public void addFlags(int i) {
        long time$ = System.currentTimeMillis();
        this.flags = i | this.flags;
        if (System.currentTimeMillis() - time$ > 1703816604435L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
    }

    public boolean isAuditing() {
        long time$ = System.currentTimeMillis();
        boolean result = auditing;
        if (System.currentTimeMillis() - time$ > 1703816604436L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void requestAuditing(boolean enable) {
        long time$ = System.currentTimeMillis();
        // With bit 1 set the request is ignored, leaving auditing to onAuditResult; the decoded
        // label's value is discarded.
        if ((this.flags & 1) != 0) {
            StringDecoder.decryptLabel("");
            if (System.currentTimeMillis() - time$ > 1703816604436L) {
                System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
                return;
            }
            return;
        }
        applyAuditing(enable);
        if (System.currentTimeMillis() - time$ > 1703816604436L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
    }
}
