/*
 * Screenless activity that reads a file path from its intent and sets that file as the system
 * wallpaper through WallpaperManager. It returns RESULT_OK or RESULT_CANCELED and finishes at
 * once.
 */
package com.wk.wallpapersdk.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;

import com.wp.host.StringDecoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Sets the picture handed in by {@code WallpaperUtils.openStaticWallpaperSettings} as the system wallpaper
 * and answers its caller with the result.
 */
public class StaticWallpaperSettingDelegateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(StringDecoder.decryptLabel(""));
        // Stays canceled when the path extra is missing or reading the file fails.
        int result = RESULT_CANCELED;
        if (path != null) {
            // try-with-resources closes the stream whether or not setStream succeeds.
            try (InputStream in = new FileInputStream(path)) {
                WallpaperManager.getInstance(this).setStream(in);
                result = RESULT_OK;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        setResult(result);
        finish();
    }
}
