/*
 * Checks that the relax and gravity Unity editor views write their edits into the scene config of
 * the player view they are given, which the test reads back as JSON. The relax view's audio toggle
 * must change the player's scene but not the bound item. The gravity view's picked background must
 * end up as a file inside the item's directory.
 */
package com.wk.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.google.gson.Gson;
import com.wk.wallpaper.realpage.wallpaper4d.view.UnityGravityContentView;
import com.wk.wallpaper.realpage.wallpaper4d.view.UnityPlayerView;
import com.wk.wallpaper.realpage.wallpaper4d.view.UnityRelaxContentView;
import com.xm.interaction.model.Wp3DItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ItemStore;

@RunWith(RobolectricTestRunner.class)
public class UnityEditorsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Parses the player's current scene config string with Gson into the composite data type, so
     * each check can read fields rather than raw JSON.
     */
    private static Wp3DItemData.CompositeData scene(UnityPlayerView player) {
        return new Gson().fromJson(player.getSceneConfig(), Wp3DItemData.CompositeData.class);
    }

    @Test
    public void editorsHandTheEditedSceneToThePlayer() throws Exception {
        Wp3DItemData item = new Wp3DItemData();
        item.asset.url = "https://example.invalid/packs/forest.zip";
        UnityRelaxContentView relax = new UnityRelaxContentView(app);
        relax.bindItemData(item);
        UnityPlayerView relaxPlayer = new UnityPlayerView(app);
        relax.setPlayerView(relaxPlayer);
        relax.fadeIn();
        assertEquals(View.VISIBLE, relax.getBinding().playerContainer.getVisibility());
        relax.getBinding().audioToggle.performClick();
        assertTrue(scene(relaxPlayer).config.openAudio);
        assertFalse(item.composite_data.config.openAudio);

        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) { out.write(1); }
        UnityGravityContentView gravity = new UnityGravityContentView(app);
        gravity.bindItemData(item);
        UnityPlayerView gravityPlayer = new UnityPlayerView(app);
        gravity.setPlayerView(gravityPlayer);
        gravity.fadeIn();
        assertEquals(View.VISIBLE, gravity.getBinding().playerContainer.getVisibility());
        gravity.setBackgroundFile(picked);
        // The scene config appears some time after the call, so the test polls every 10 ms up to
        // 500 times, about five seconds, before parsing it.
        for (int i = 0; i < 500 && gravityPlayer.getSceneConfig() == null; i++) Thread.sleep(10);
        File background = new File(scene(gravityPlayer).config.backgroundPath);
        // The background's path must sit in the item directory the store gives for "forest", and
        // the picked file must no longer exist in the cache.
        assertEquals(new File(ItemStore.INSTANCE.getItemDir("forest")).getAbsolutePath(), background.getParent());
        assertTrue(background.exists());
        assertFalse(picked.exists());
    }
}
