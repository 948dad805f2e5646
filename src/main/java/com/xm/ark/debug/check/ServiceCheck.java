/*
 * Checks whether a real ISupportService implementation is available through ModuleService,
 * reporting it as missing when the lookup yields the EmptyService type. Otherwise it looks up
 * version info under a fixed label, records a warning carrying the version name when the info is
 * found, and reports its message.
 */
package com.xm.ark.debug.check;

import android.content.Context;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdVersionInfos;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

final class ServiceCheck extends BaseChecker {
    ServiceCheck(BaseChecker parent) {
        super(parent);
    }

    @Override
    String getMessage() {
        long time = System.currentTimeMillis();
        String decryptLabel = StringDecoder.decryptLabel("");
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703816604504L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return decryptLabel;
    }

    @Override
    String getTitle() {
        long time = System.currentTimeMillis();
        String decryptLabel = StringDecoder.decryptLabel("");
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703816604504L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return decryptLabel;
    }

    @Override
    public void report(Context context) {
        long time = System.currentTimeMillis();
        ISupportService service = ModuleService.getService(ISupportService.class);
        if (service instanceof ISupportService.EmptyService) {
            // Returning here skips the version lookup and the message, so a missing service
            // produces only the missing report.
            reportMissing(getTitle());
            long cost = System.currentTimeMillis() - time;
            if (cost > 1703816604504L) {
                System.out.println(cost + StringDecoder.decryptLabel(""));
            }
            return;
        }

        AdVersionInfos.VersionInfo versionInfo = loadAdInfo(StringDecoder.decryptLabel(""));
        // When no version info is found, the warning is skipped, but the message below is still
        // reported.
        if (versionInfo != null) {
            addWarning(getTitle(), versionInfo.versionName);
        }
        reportMessage(getMessage());
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703816604504L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
    }
}
