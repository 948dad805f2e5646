/*
 * Checks the call-show permission flow through CallshowPermissionManager on a default device and
 * through a vendor-specific GrantedCallback. Every result the code reports is appended to results
 * through record, so the list shows both order and count. answer plays the system's part: it reads
 * the last request Robolectric recorded, grants or denies every permission in it, and feeds the
 * result back to the activity.
 */
package com.wk.callmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.wk.callmodule.ui.permission.CallshowPermissionManager;
import com.wk.callmodule.ui.permission.HuaweiPermissionImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CallshowPermissionTest {

    private final List<Boolean> results = new ArrayList<>();

    /**
     * The callbacks have a Kotlin function type, so this returns Unit and is passed as a method
     * reference.
     */
    private kotlin.Unit record(Boolean granted) {
        results.add(granted);
        return kotlin.Unit.INSTANCE;
    }

    /** Answers the pending runtime request: grants it when {@code grant}, else denies it. */
    private static void answer(FragmentActivity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] grants = new int[request.requestedPermissions.length];
        Arrays.fill(grants, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Also grants in the shadow application, so later permission checks see the grant and
            // not only the result callback.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Idles afterwards so any follow-up request or callback posted to the main looper runs
        // before the test looks.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachRomAsksForWhatIsMissingAndReportsTheRealResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // other ROMs: phone and call log first, then contacts
        CallshowPermissionManager.INSTANCE.checkAndRequestPermission(activity, "test", this::record);
        ShadowLooper.idleMainLooper();
        // Requests come in two stages, phone state with call log and then contacts once those are
        // granted; a single true is reported only after the second grant.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        answer(activity, true);
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        answer(activity, true);
        assertEquals(Arrays.asList(true), results);
        // nothing missing: no request, granted at once
        CallshowPermissionManager.INSTANCE.checkAndRequestPermission(activity, "test", this::record);
        assertEquals(Arrays.asList(true, true), results);

        // Huawei: what PermissionRequester reports is passed on as it is (denied, all granted, stopped)
        HuaweiPermissionImpl.GrantedCallback callback = new HuaweiPermissionImpl.GrantedCallback(this::record);
        callback.onResult(Arrays.asList(Manifest.permission.READ_CONTACTS));
        callback.onDenied();
        callback.onFinish();
        assertEquals(Arrays.asList(true, true, false, true, false), results);
    }
}
