/*
 * Checks file locations and preference-backed stores. Item directories lie under the app's files
 * directory. A JSON store and the wallpaper type keep their values across new instances. A
 * cache-time store shares a written time between instances only while the time it holds is old.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StoresAndPathsTest {
    @Test
    public void itemFilesLiveUnderTheAppFilesDir() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        String dir = ItemStore.INSTANCE.getItemDir("7");
        assertEquals(new File(app.getFilesDir(), "7").getAbsolutePath(), dir);
        assertFalse(ItemStore.INSTANCE.hasItemFile("7"));
        // An item counts as present once a file named after its id exists inside its directory,
        // here files/7/7.
        assertTrue(new File(dir).mkdirs() && new File(dir, "7").createNewFile());
        assertTrue(ItemStore.INSTANCE.hasItemFile("7"));
    }

    @Test
    public void prefStoresKeepValuesAndTheTimeStoreRereadsOnlyOldTimes() throws Exception {
        AdApplicationHolder.preInit(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        new JsonPreferenceStore().save(new JSONObject().put("k", 3));
        // A fresh instance reads back the saved object, so the value lives in storage and not in
        // the instance.
        assertEquals(3, new JsonPreferenceStore().load().getInt("k"));
        WallpaperPrefs.INSTANCE.setWallpaperType("live");
        // Setting an empty type leaves the earlier "live" in place.
        WallpaperPrefs.INSTANCE.setWallpaperType("");
        assertEquals("live", WallpaperPrefs.INSTANCE.getWallpaperType());

        CacheTimeStore times = new CacheTimeStore();
        long old = System.currentTimeMillis() - 60_000;
        times.setCachedTime(old);
        // A time a minute old, written through one instance, is read back by a new one. A write
        // through another instance then shows up in the first.
        assertEquals(old, new CacheTimeStore().getCachedTime());
        new CacheTimeStore().setCachedTime(old - 1);
        assertEquals(old - 1, times.getCachedTime());
        long now = System.currentTimeMillis();
        times.setCachedTime(now);
        // Once times holds the current time, a write of 1 elsewhere is not seen by it, so an
        // instance rereads only while its own time is old.
        new CacheTimeStore().setCachedTime(1);
        assertEquals(now, times.getCachedTime());
    }
}
