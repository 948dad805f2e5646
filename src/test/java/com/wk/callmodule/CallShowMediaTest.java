/*
 * Covers the media side of call show: the call view's looping video and pause, its contact lookup
 * for a number, the raw-resource guide audio, the video-ringtone setters, writing one track to a
 * file, and ThemeData identity in a set. MediaPlayer instances are captured through
 * ShadowMediaPlayer's create listener into players, and the newest entry is taken as the one just
 * started. The @After hook clears the shadow's static listener and media-info provider. A local
 * ContentProvider registered under the theme manager's authority answers queries with one path
 * row, so the setter sees a theme manager present.
 */
package com.wk.callmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.SurfaceView;

import callshow.common.util.solbedor.MiuiSetSolbeDor;

import com.wk.callmodule.call.VivoCallView;
import com.wk.callmodule.data.model.ThemeData;
import com.wk.callmodule.player.XPlayer;
import com.wk.callmodule.util.MediaMuxUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import solbedor.SolbeDorHelper;

@RunWith(RobolectricTestRunner.class)
public class CallShowMediaTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every MediaPlayer created while the create listener is set, in creation order; tests read
     * the last entry as the most recent player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /** The theme manager's in-call video provider, as MIUI has it. */
    public static class ThemeManagerProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One column and one row, so every query returns a cursor holding a single path.
            MatrixCursor cursor = new MatrixCursor(new String[]{"path"});
            cursor.addRow(new Object[]{"/sdcard/old.mp4"});
            return cursor;
        }

        /**
         * Only query matters for these tests; the other operations return null or zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void resetPlayers() {
        // The create listener and media-info provider are static in ShadowMediaPlayer, so without
        // this reset they would carry into the next test.
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void callViewPlaysTheVideoAndTheGuideAudioPlays() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Every data source reports a 3000 ms duration and a 10 ms preparation delay, so
        // preparation completes once the looper advances past 10 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 10));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VivoCallView view = new VivoCallView(activity);
        view.setType(VivoCallView.TYPE_VIDEO);
        view.setVideoSource("https://example.invalid/show.mp4");
        activity.setContentView(view);
        SurfaceView surface = view.findViewById(R.id.surface_view);
        // Calling the surface callback directly gives the view a 720x1280 surface; idling 100 ms
        // passes the 10 ms preparation delay so the player can start.
        view.surfaceChanged(surface.getHolder(), 0, 720, 1280);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The last created player is the video player; it must be playing and looping, then stop
        // playing after pauseVideo.
        MediaPlayer video = players.get(players.size() - 1);
        assertTrue(video.isPlaying());
        assertTrue(video.isLooping());
        view.pauseVideo();
        assertFalse(video.isPlaying());
        // the contact lookup for the number closes its cursor
        AtomicBoolean contactsClosed = new AtomicBoolean();
        // A cursor with no rows whose close records the call, so the test sees the lookup close it
        // even when nothing matches.
        shadowOf(app.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new BaseCursor() {
            @Override public boolean moveToNext() { return false; }
            @Override public void close() { contactsClosed.set(true); }
        });
        view.setPhoneNumber("10086");
        assertTrue(contactsClosed.get());

        // The guide audio goes through XPlayer, which creates its own MediaPlayer; the last entry
        // in players is that player.
        XPlayer.INSTANCE.playRawResource(app, R.raw.guide_permission_flow);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(players.get(players.size() - 1).isPlaying());
    }

    @Test
    public void videoRingtoneMiuiSetterAndTrackMux() throws Exception {
        List<Boolean> results = new ArrayList<>();
        // no such file: reported as failed at once
        SolbeDorHelper.INSTANCE.setSolbeDor(app, "/no/such/video.mp4", ok -> { results.add(ok); return kotlin.Unit.INSTANCE; });
        // The callback runs before setSolbeDor returns: one result, false.
        assertEquals(1, results.size());
        assertFalse(results.get(0));
        // Under the test runtime the helper reports no support.
        assertFalse(SolbeDorHelper.INSTANCE.isSupport(app));

        // no theme manager: cannot set
        MiuiSetSolbeDor.INSTANCE.updateRingtone(app, "/sdcard/show.mp4", ok -> { results.add(ok); return kotlin.Unit.INSTANCE; });
        // Again answered before the call returns, now as the second result, false.
        assertEquals(2, results.size());
        assertFalse(results.get(1));
        // with MIUI's theme manager: its video detail screen opens with the file
        Robolectric.setupContentProvider(ThemeManagerProvider.class, "com.android.thememanager.incall");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the provider present the setter starts the detail activity instead of calling back,
        // which is why results still holds two entries.
        MiuiSetSolbeDor.INSTANCE.updateRingtone(activity, "/sdcard/show.mp4", ok -> { results.add(ok); return kotlin.Unit.INSTANCE; });
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("miui.intent.action.START_VIDEO_DETAIL", detail.getAction());
        assertEquals("/sdcard/show.mp4", detail.getStringExtra("path"));
        assertEquals(2, results.size());

        // a show's video track is muxed into a file of its own
        File source = new File(app.getCacheDir(), "show.mp4");
        assertTrue(source.createNewFile());
        // ShadowMediaExtractor serves one AVC track with a four-byte sample for this path; the
        // empty file only has to exist for setDataSource.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source.getPath()),
                MediaFormat.createVideoFormat("video/avc", 720, 1280), new byte[]{1, 2, 3, 4});
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(source.getPath());
        File video = new File(app.getCacheDir(), "show-video.mp4");
        // Track index 0 is that single video track; a non-empty output file shows the sample was
        // written.
        MediaMuxUtil.INSTANCE.saveTrackToFile(extractor, 0, video.getPath());
        assertTrue(video.length() > 0);
    }

    @Test
    public void themesWithTheSameIdAreOneEntryInASet() {
        // Two separate objects with the same id make one set entry, so ThemeData's equals and
        // hashCode treat equal ids as equal.
        ThemeData kept = new ThemeData();
        kept.setId("7");
        ThemeData loaded = new ThemeData();
        loaded.setId("7");
        assertEquals(1, new java.util.HashSet<>(java.util.Arrays.asList(kept, loaded)).size());
    }
}
