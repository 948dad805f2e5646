/*
 * Drives the wallpaper SDK's three apply paths under Robolectric. A video preview plays muted and
 * then hands off to the system live-wallpaper picker. The live-wallpaper engine plays the chosen
 * video on its surface and pauses when hidden. A static picture is written to the system wallpaper
 * through a delegate activity. Each media file is a small byte file registered with
 * ShadowMediaPlayer so playback can reach the started state. Tests read player internals by
 * reflection after pumping the player's own looper and the main looper, so queued work has landed
 * before anything is asserted.
 */
package com.wk.wallpapersdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.TextureView;

import com.wk.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.wk.wallpapersdk.activity.StaticWallpaperSettingDelegateActivity;
import com.wk.wallpapersdk.media.VideoPlayer;
import com.wk.wallpapersdk.service.VideoWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.VoiceController;
import unnamed.WallpaperUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoAndStaticWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes four bytes into the app's files directory and registers the path with
     * ShadowMediaPlayer as a 1000 ms clip with no preparation delay. This lets the shadow prepare
     * and start it like real media.
     */
    private String file(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return file.getPath();
    }

    /**
     * Idles the player's handler thread, then the main looper, then the thread again. This runs
     * work queued on the thread, then callbacks it posted to the main thread, then any follow-up
     * sent back to the thread. Only after that is the mediaPlayer field read.
     */
    private static MediaPlayer mediaPlayerOf(VideoPlayer player) {
        HandlerThread thread = ReflectionHelpers.getField(player, "handlerThread");
        shadowOf(thread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(thread.getLooper()).idle();
        return ReflectionHelpers.getField(player, "mediaPlayer");
    }

    @Test
    public void previewPlaysMutedAndApplySetsVideoWallpaper() throws Exception {
        String path = file("clip.mp4");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Activity> applied = new ArrayList<>();
        // The listener collects every activity passed to onApplied. The test later expects exactly
        // one, the host itself.
        VoiceController.apply(path, false, host, 7, new VoiceController.OnApplyListener() {
            @Override public void onError(String error) {}
            @Override public void onApplied(Activity activity) { applied.add(activity); }
        }, 1);
        // The preview is built from this same started intent, so whatever apply put into it
        // reaches the preview.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(DynamicWallpaperPreviewActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<DynamicWallpaperPreviewActivity> controller =
                Robolectric.buildActivity(DynamicWallpaperPreviewActivity.class, open).setup();
        DynamicWallpaperPreviewActivity preview = controller.get();
        TextureView texture = preview.findViewById(R.id.full_textureview);
        // Robolectric draws no real surface, so the listener is called by hand with a blank
        // SurfaceTexture and a 100 by 200 size to start playback.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 200);
        MediaPlayer player = mediaPlayerOf(ReflectionHelpers.getField(preview, "player"));
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        // A left volume of 0 shows that the preview plays muted.
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

        // Apply is expected to ask the system picker for VideoWallpaperService, finish the preview
        // and report the host to the listener, all from this one click.
        preview.findViewById(R.id.btn_apply).performClick();
        Intent live = shadowOf(preview).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, live.getAction());
        assertEquals(new ComponentName(app, VideoWallpaperService.class),
                live.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertTrue(preview.isFinishing());
        assertEquals(1, applied.size());
        assertSame(host, applied.get(0));
        // destroyed, the preview's player ends its thread
        HandlerThread playerThread = ReflectionHelpers.getField(ReflectionHelpers.getField(preview, "player"), "handlerThread");
        controller.pause().stop().destroy();
        playerThread.join(5000);
        assertFalse(playerThread.isAlive());
    }

    @Test
    public void engineLoopsChosenVideoOnItsSurface() throws Exception {
        String path = file("live.mp4");
        // The apply call, with no listener, is what selects the video the engine picks up below.
        // No preview is driven in this test.
        VoiceController.apply(path, false, Robolectric.buildActivity(Activity.class).setup().get(), 7, null, 1);
        VideoWallpaperService service = Robolectric.buildService(VideoWallpaperService.class).create().get();
        VideoWallpaperService.VideoEngine engine = (VideoWallpaperService.VideoEngine) service.onCreateEngine();
        // Surface creation is the engine's cue to start playing. It is called directly with the
        // engine's own holder.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        MediaPlayer player = mediaPlayerOf(ReflectionHelpers.getField(engine, "player"));
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        engine.onVisibilityChanged(false);
        // Called only to pump the loopers so the pause reaches the player before its state is
        // checked. The returned player is ignored.
        mediaPlayerOf(ReflectionHelpers.getField(engine, "player"));
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
    }

    // Robolectric 4.18.1's own WallpaperManager shadow names a class that SDK 35 lacks, so this test records setStream itself
    @Implements(WallpaperManager.class)
    public static class StreamRecordingWallpaperManager {
        /**
         * Holds the bytes of the last stream given to setStream. It is static so the test can read
         * it after the shadow instance is gone, and it is shared by every test in this JVM.
         */
        static byte[] set;

        @Implementation
        protected void setStream(InputStream in) throws java.io.IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            // Copies in 256-byte chunks until read returns 0 or -1.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            set = bytes.toByteArray();
        }
    }

    @Test
    @Config(shadows = StreamRecordingWallpaperManager.class)
    public void staticPictureBecomesSystemWallpaper() throws Exception {
        String path = file("still.jpg");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the delegate for a result with request code 100. The started intent is read back
        // below with getNextStartedActivityForResult.
        WallpaperUtils.openStaticWallpaperSettings(path, 1, host, 100);
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        StaticWallpaperSettingDelegateActivity delegate =
                Robolectric.buildActivity(StaticWallpaperSettingDelegateActivity.class, open).setup().get();
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), StreamRecordingWallpaperManager.set);
        assertEquals(Activity.RESULT_OK, shadowOf(delegate).getResultCode());
        assertTrue(delegate.isFinishing());
    }
}
