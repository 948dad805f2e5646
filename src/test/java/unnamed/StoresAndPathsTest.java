package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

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
        assertTrue(new File(dir).mkdirs() && new File(dir, "7").createNewFile());
        assertTrue(ItemStore.INSTANCE.hasItemFile("7"));
    }
}
