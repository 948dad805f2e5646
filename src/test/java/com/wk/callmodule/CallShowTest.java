/*
 * Drives the in-call service the way Telecom would: each test binds CallService, hands it an
 * adapter proxy and adds one ringing call, then feeds state updates through the same binder and
 * checks the call screen, the notification and CallManager. The proxy records the name of each
 * adapter method the app calls, so answering, hanging up, muting and audio routing are checked as
 * names in telecomRequests. Calls are ParcelableCall objects with an id, a tel: handle and empty
 * id and SMS lists. Idling the main looper after each binder call lets the service's posted work
 * run before the checks.
 */
package com.wk.callmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog;
import android.telecom.Call;
import android.telecom.InCallService;
import android.telecom.ParcelableCall;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.android.internal.telecom.IInCallAdapter;
import com.blankj.utilcode.util.Utils;
import com.android.internal.telecom.IInCallService;
import com.wk.callmodule.call.CallManager;
import com.wk.callmodule.call.CallReceiver;
import com.wk.callmodule.call.CallService;
import com.wk.callmodule.call.VivoCallView;
import com.wk.callmodule.data.model.ThemeData;
import com.wk.callmodule.ui.activity.CallActivity;
import com.xm.ark.adcore.AdTestSupport;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.StoragePaths;

/**
 * The in-call service path as Telecom drives it: bind, hand over the adapter, then add and update a call.
 */
@RunWith(RobolectricTestRunner.class)
public class CallShowTest {

    /**
     * Names of IInCallAdapter methods the app invoked, in call order; the proxy returns null for
     * each, which covers their void results.
     */
    private final List<String> telecomRequests = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private CallService service;
    /**
     * The binder-side interface of the bound service; calls are added and updated through it as
     * Telecom would send them.
     */
    private IInCallService telecom;

    /**
     * Same id and number as the call added in setup, so updates built here change that same call.
     */
    private static ParcelableCall call(int state) {
        return call("1", "10086", state);
    }

    private static ParcelableCall call(String id, String number, int state) {
        // The handle is a tel: URI whose scheme-specific part is the number, which the active-call
        // checks read back.
        return new ParcelableCall.ParcelableCallBuilder().setId(id).setState(state)
                .setHandle(Uri.fromParts("tel", number, null))
                .setConferenceableCallIds(new ArrayList<>()).setChildCallIds(new ArrayList<>())
                .setCannedSmsResponses(new ArrayList<>()).createParcelableCall();
    }

    @Before
    public void bindInCallService() throws Exception {
        // Done first so the utility library has an application before the service is created.
        Utils.init(app);
        IInCallAdapter adapter = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class[]{IInCallAdapter.class}, (proxy, method, args) -> {
                    telecomRequests.add(method.getName());
                    return null;
                });
        service = Robolectric.setupService(CallService.class);
        // onBind with the InCallService action returns the Telecom-facing binder; Stub.asInterface
        // turns it into a local IInCallService.
        telecom = IInCallService.Stub.asInterface(service.onBind(new Intent(InCallService.SERVICE_INTERFACE)));
        // The adapter is set before any call is added, the order Telecom uses, since the call's
        // actions are sent through it.
        telecom.setInCallAdapter(adapter);
        telecom.addCall(call(Call.STATE_RINGING));
        // Lets the service deliver the added call; the ringing call then starts the call screen
        // read by startedCallScreen.
        ShadowLooper.idleMainLooper();
    }

    private void update(int state) throws Exception {
        telecom.updateCall(call(state));
        ShadowLooper.idleMainLooper();
    }

    private ActivityController<CallActivity> startedCallScreen() {
        // Takes the activity start the ringing call produced and builds the screen from that same
        // intent, failing if the component is not CallActivity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CallActivity.class, started).setup();
    }

    @Test
    public void ringingCallShowsTheCallScreenAnswersAndEndsWithTheDuration() throws Exception {
        assertEquals("10086", CallManager.getInstance().getPhoneNumber());
        CallActivity screen = startedCallScreen().get();
        View callView = screen.findViewById(R.id.call_view);
        assertEquals("10086", ((TextView) callView.findViewById(R.id.tv_phone_number)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_answer).getVisibility());

        // no telecom service behind the name: the screen answers through the call itself
        screen.findViewById(R.id.btn_answer).performClick();
        assertTrue(telecomRequests.contains("answerCall"));
        // where Telecom answers (API 26+), the strategy does it
        shadowOf(app).setSystemService("", app.getSystemService(TelecomManager.class));
        shadowOf(app).grantPermissions("");
        // With a TelecomManager available and the permission granted, answerCall reports true.
        assertTrue(CallManager.getInstance().answerCall(app));

        update(Call.STATE_ACTIVE);
        // Going active starts the call screen again; the open screen switches to in-call controls,
        // with answer gone and speaker shown.
        assertEquals(CallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_answer).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_speaker).getVisibility());

        // Advances 65 seconds of main-looper time while the call is active; after hang-up and
        // disconnect the idle view shows the duration as 0105, one minute five seconds.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        screen.findViewById(R.id.btn_hang_up).performClick();
        assertTrue(telecomRequests.contains("disconnectCall"));
        update(Call.STATE_DISCONNECTED);
        View idle = screen.findViewById(R.id.idle_view_layout);
        assertEquals(View.VISIBLE, idle.getVisibility());
        assertEquals("10086", ((TextView) idle.findViewById(R.id.tv_phone_number)).getText().toString());
        assertEquals("0105", ((TextView) idle.findViewById(R.id.tv_call_time)).getText().toString());
        // The disconnected call has left the service's call list.
        assertTrue(service.getCalls().isEmpty());
    }

    @Test
    public void ringingCallPlaysTheKeptVideoShowAndTheNextCallOnTheSameScreenPlaysItAgain() throws Exception {
        // A current theme with id 7 makes the ringing call show a video from that theme's file
        // path; the finally block clears it so other tests run with no theme.
        ThemeData show = new ThemeData();
        show.setId("7");
        StoragePaths.INSTANCE.setCurrentTheme(show);
        try {
            ActivityController<CallActivity> screen = startedCallScreen();
            VivoCallView view = screen.get().findViewById(R.id.call_view);
            assertEquals(View.VISIBLE, view.findViewById(R.id.surface_view).getVisibility());
            assertEquals(StoragePaths.INSTANCE.getThemeFilePath(show), ReflectionHelpers.getField(view, "videoSource"));
            // Kept to check that the next call gets a new player object rather than the ended one.
            Object endedPlayer = ReflectionHelpers.getField(view, "videoPlayer");
            update(Call.STATE_DISCONNECTED);
            // A new ringing call with the same id and number; its start intent is delivered to the
            // same activity instance through newIntent.
            telecom.addCall(call(Call.STATE_RINGING));
            ShadowLooper.idleMainLooper();
            screen.newIntent(shadowOf(app).getNextStartedActivity());
            // The call view shows again and the idle view from the ended call is hidden.
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(View.GONE, screen.get().findViewById(R.id.idle_view_layout).getVisibility());
            assertNotSame(endedPlayer, ReflectionHelpers.getField(view, "videoPlayer"));
            update(Call.STATE_DISCONNECTED);
        } finally {
            StoragePaths.INSTANCE.setCurrentTheme(null);
        }
    }

    @Test
    public void ringingCallWithNoShowShowsTheDefaultPicture() throws Exception {
        VivoCallView view = startedCallScreen().get().findViewById(R.id.call_view);
        // With no theme set the wallpaper image shows, and a 1x1 surface change must go through
        // without a video.
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_wallpaper).getVisibility());
        SurfaceView surface = view.findViewById(R.id.surface_view);
        view.surfaceChanged(surface.getHolder(), 0, 1, 1);
        update(Call.STATE_DISCONNECTED);
    }

    @Test
    public void inCallNotificationAndScreenSwitchSpeakerAndMute() throws Exception {
        // Going active posts the in-call notification; action 0 turns the speaker on through
        // setAudioRoute and action 1 hangs up.
        update(Call.STATE_ACTIVE);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        notification.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertTrue(CallManager.getInstance().isSpeakerOn());
        assertTrue(telecomRequests.contains("setAudioRoute"));

        CallActivity screen = startedCallScreen().get();
        screen.findViewById(R.id.btn_mute).performClick();
        assertTrue(telecomRequests.contains("mute"));
        assertTrue(screen.findViewById(R.id.btn_mute).isSelected());

        notification.actions[1].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertTrue(telecomRequests.contains("disconnectCall"));
        // Hanging up also turns the speaker flag back off.
        assertFalse(CallManager.getInstance().isSpeakerOn());
        update(Call.STATE_DISCONNECTED);
        // The disconnect removes the notification.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void theFirstRegisteredCallStaysTheActiveOneUntilItEnds() throws Exception {
        // The first number belongs to the call from setup; calls with ids 2 to 4 are added ringing
        // behind it.
        String[] numbers = {"10086", "10010", "10000", "95588"};
        for (int i = 1; i < numbers.length; i++) {
            telecom.addCall(call(String.valueOf(i + 1), numbers[i], Call.STATE_RINGING));
        }
        ShadowLooper.idleMainLooper();
        // Each round checks that the oldest remaining call is active and then ends it; after the
        // fourth ends, no active call remains.
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(numbers[i], CallManager.getInstance().getActiveCall().getDetails().getHandle().getSchemeSpecificPart());
            telecom.updateCall(call(String.valueOf(i + 1), numbers[i], Call.STATE_DISCONNECTED));
            ShadowLooper.idleMainLooper();
        }
        assertEquals(null, CallManager.getInstance().getActiveCall());
    }

    @Test
    public void phoneStateChangeWithAnUnreadableCallLogKeepsTheErrorInTheCheck() throws Exception {
        // Collects errors that reach RxJava's global handler; the test expects the receiver's
        // chain to handle the cursor failure itself, leaving this list empty.
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            shadowOf(app).grantPermissions(""); // the call-log permission's name is hidden, blank here
            AtomicBoolean read = new AtomicBoolean();
            // A call-log cursor whose first string read throws, so the failure happens inside the
            // receiver's background read.
            shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, new BaseCursor() {
                @Override public boolean moveToNext() { return true; }
                @Override public int getColumnIndex(String name) { return 0; }
                @Override public String getString(int column) { read.set(true); throw new IllegalStateException("unreadable row"); }
            });
            new CallReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
            // Waits until the row has been read, then gives any error up to about 500 ms, 50
            // rounds of 10 ms, to reach the handler.
            AdTestSupport.await(read::get);
            for (int i = 0; i < 50 && unhandled.isEmpty(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(new ArrayList<Throwable>(), unhandled);
        } finally {
            // Reset and disconnect run even when the test fails, so the error handler and the
            // ringing call do not carry into later tests.
            RxJavaPlugins.reset();
            update(Call.STATE_DISCONNECTED);
        }
    }
}
