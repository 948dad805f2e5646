/*
 * Shows a full-screen, looping preview of the video wallpaper whose path and mute setting come
 * from VoiceController, and applies it when the apply button is pressed. onCreate reads those
 * settings, builds the player and then wires the views. Playback begins only once the
 * TextureView's surface exists: the surface listener then resets the player, attaches a new
 * Surface and prepares it. Video size reports are posted back to the view so the picture is
 * cropped to fill it. Callers open the screen through the two static launchers, which store an
 * optional apply listener in a static field that the click handler checks.
 */
package com.wk.wallpapersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpapersdk.R;
import com.wk.wallpapersdk.media.FullTextureView;
import com.wk.wallpapersdk.media.PlayerFactory;
import com.wk.wallpapersdk.media.VideoPlayer;
import com.wk.wallpapersdk.service.VideoWallpaperService;

import unnamed.StatusBarUtils;
import unnamed.VoiceController;

public class DynamicWallpaperPreviewActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String tag = DynamicWallpaperPreviewActivity.class.getSimpleName();
    private String videoPath;
    private boolean muted;
    private FullTextureView textureView;
    private VideoPlayer player;
    private TextView applyButton;
    private ImageView backButton;

    /**
     * Static, so it is shared by every instance and outlives the activity. Each launcher
     * overwrites it, with null as well, and nothing here clears it. When it is set, it takes over
     * the apply action from the default wallpaper setter.
     */
    private static VoiceController.OnApplyListener pendingApplyListener;

    /**
     * Drives playback from the surface lifecycle. The player queues reset, setSurface and prepare
     * in that order and starts by itself once prepared, so no explicit start is needed here.
     */
    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (player != null) {
                player.reset();
                Surface s = new Surface(surface);
                player.setSurface(s);
                player.prepare();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

            // Returning true lets the TextureView release the SurfaceTexture itself; the player is
            // not detached from the Surface here.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    private void initViews() {
        applyButton = findViewById(R.id.btn_apply);
        backButton = findViewById(R.id.btn_back);
        // textureView is looked up in initPlayer, so initPlayer must run before this method or
        // this line throws a NullPointerException.
        textureView.setSurfaceTextureListener(surfaceListener);

        applyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * The Intent carries no extras; the preview reads its video path and mute flag from
     * VoiceController in onCreate, and the result goes back to the fragment under requestCode.
     */
    public static void startFromFragment(Fragment fragment, int requestCode, final VoiceController.OnApplyListener listener) {
        pendingApplyListener = listener;
        Intent intent = new Intent(fragment.getActivity(), DynamicWallpaperPreviewActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startFromFragment, but the result is delivered to the given activity.
     */
    public static void startFromActivity(Activity activity, int requestCode, final VoiceController.OnApplyListener listener) {
        pendingApplyListener = listener;
        Intent intent = new Intent(activity, DynamicWallpaperPreviewActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initPlayer() {
        textureView = findViewById(R.id.full_textureview);
        // Every branch of the factory returns a DefaultVideoPlayer, so the message argument does
        // not change the type created.
        player = PlayerFactory.create(PlayerFactory.PlayerMessage.PREPARE, this);
        player.setDataSource(videoPath);
        // Both channels get the same gain: 0 when muted and 1 otherwise.
        player.setVolume(muted ? 0 : 1, !muted ? 1 : 0);
        player.setOnVideoSizeChangedListener(new VideoPlayer.VideoSizeListener() {
            @Override
            public void onVideoSizeChanged(final int width, final int height) {
                // Posting runs the crop on the view's UI thread, and cropToFill reads the view's
                // getWidth and getHeight.
                textureView.post(new Runnable() {
                    @Override
                    public void run() {
                        textureView.cropToFill(width, height);
                    }
                });
            }
        });
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // With a listener, the listener receives this activity and the screen stays open, so
        // finishing is left to it. Without one, the wallpaper is set through
        // VideoWallpaperService, RESULT_OK is returned and the screen closes.
        if (v.getId() == R.id.btn_apply) {
            if (pendingApplyListener != null) {
                pendingApplyListener.onApply(this);
            } else {
                VideoWallpaperService.setWallpaper(this);
                setResult(RESULT_OK);
                finish();
            }
        } else if (v.getId() == R.id.btn_back) {
            finish();
        }
        // Tracking runs after the handling, so it still fires when finish() has just been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which is why it is placed here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dynamic_wallpaper_preview);
        StatusBarUtils.setLightStatusBar(this, true);

        videoPath = VoiceController.getVideoPath(this);
        muted = VoiceController.isMuted(this);

        initPlayer();

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Release is queued to the player's handler thread, which then quits, so this player
            // cannot be used again.
            player.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can call start before preparation finishes; DefaultVideoPlayer ignores start
        // until prepared and starts itself once preparation completes.
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }
}
