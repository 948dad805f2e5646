/*
 * Live wallpaper service whose engine plays a video on the wallpaper surface. A player is prepared
 * when the surface appears, started or paused as the wallpaper shows or hides, and released when
 * the surface goes. setWallpaper opens the system preview for this service.
 */
package com.wk.wallpapersdk.service;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.wk.wallpapersdk.media.PlayerFactory;
import com.wk.wallpapersdk.media.VideoPlayer;

import unnamed.VoiceController;

/**
 * Live wallpaper that loops the chosen video ({@link VoiceController#getVideoPath}) on the wallpaper surface.
 */
public class VideoWallpaperService extends WallpaperService {

    /**
     * Opens the system live-wallpaper preview with this service chosen.
     */
    public static void setWallpaper(Context context) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(context, VideoWallpaperService.class));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {
        /**
         * Null before the surface exists and after it is destroyed; the callbacks below check for
         * that.
         */
        VideoPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // The mute flag is read once per surface, so a change takes effect only when the next
            // surface is created.
            boolean muted = VoiceController.isMuted(VideoWallpaperService.this);
            player = PlayerFactory.createDefault(VideoWallpaperService.this);
            player.setDataSource(VoiceController.getVideoPath(VideoWallpaperService.this));
            player.setVolume(muted ? 0 : 1, muted ? 0 : 1);
            player.setSurface(holder.getSurface());
            player.prepare();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player == null) {
                return;
            }
            if (visible) {
                // Playback starts only here, when the engine reports it is visible, not right
                // after prepare.
                player.start();
            } else {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (player != null) {
                player.release();
                // Cleared so later visibility changes do nothing until a new surface makes a new
                // player.
                player = null;
            }
        }
    }
}
