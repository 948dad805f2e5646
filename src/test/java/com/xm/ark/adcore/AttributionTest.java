package com.xm.ark.adcore;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdConfig;
import unnamed.AttributionManager;
import unnamed.PrivacyManager;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {

    /** Attribution asked with consent given: the user logs in, the device is activated, and its channel, non-organic decision and audit result are applied. */
    @Test
    public void activationAppliesTheChannelOrganicAndAuditDecisions() throws Exception {
        List<Boolean> audit = new CopyOnWriteArrayList<>();
        AppServerSupport app = new AppServerSupport(SceneAdParams.builder().auditMode(1).auditModeHandler(audit::add),
                "{\"appId\":\"ch-7\",\"defaultEnabled\":false,\"enabled\":true,\"auditFlag\":true,"
                        + "\"attributionTime\":{\"timestamp\":1700000000000}}");
        // the SDK start holds the analytics events; consent ends the hold before the attribution answers, whose flags
        // would sit under the tracker's profile key (both hidden, blank) when its answer ends it
        assertTrue(PrivacyManager.getInstance().isAllowed());
        app.endEventHold();
        // the phone-state permission is granted (stage 1) and the OAID step is done (stage 3)
        AttributionManager.getInstance().postStage(1);
        AttributionManager.getInstance().postStage(3);
        try {
            List<AdConfig> reports = new CopyOnWriteArrayList<>();
            AttributionManager.getInstance().queryAttribution(reports::add, true);
            await(() -> !reports.isEmpty() && !audit.isEmpty());
            assertEquals(200, reports.get(0).retryCount);
            assertEquals("ch-7", reports.get(0).appId);
            assertEquals("ch-7", AttributionManager.getInstance().getChannel());
            assertFalse(AttributionManager.getInstance().isCachedOrganic());
            assertEquals(Boolean.TRUE, audit.get(0));
            assertEquals(1700000000000L, ModuleService.getService(IUserService.class).getUserAttributionTime());
        } finally {
            app.server.stop(0);
        }
    }
}
