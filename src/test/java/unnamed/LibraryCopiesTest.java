/*
 * Exercises copied library code through its public entry points: an inclusive integer range, a
 * character escaper made by a builder, an asset fetcher that reports through a callback, a
 * byte-limited bitmap cache and an integer keyframe animation. Each test builds its subject
 * directly and asserts on what it returns. The helpers at the bottom supply an InputStream
 * fetcher, a callback that stores either outcome in a one-slot array, and a reader that drains a
 * stream into bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One test per group of copied library code, each through the copy's own entry. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    @Test
    public void integerRangeIteratesAndContainsItsEnds() {
        IntegerRange range = new IntegerRange(2, 5);
        List<Integer> values = new ArrayList<>();
        // Iterating the range from 2 to 5 yields both ends, so the upper bound is inclusive.
        for (int i : range) {
            values.add(i);
        }
        assertEquals(java.util.Arrays.asList(2, 3, 4, 5), values);
        assertTrue(range.contains(2) && range.contains(5));
        assertFalse(range.contains(6) || range.contains(1));
        // A start above the end gives an empty range, not a reversed one.
        assertTrue(new IntegerRange(5, 2).isEmpty());
    }

    @Test
    public void builtEscaperReplacesMappedAndUnsafeCharacters() {
        Escaper escaper = CharEscapers.builder()
                .setSafeRange(' ', '~')
                .setUnsafeReplacement("?")
                .addReplacement('<', "&lt;")
                .build();
        // Traced: 'a' and 'c' lie in the safe range and pass through. '<' has its own mapping to
        // "&lt;". 'é' (U+00E9) lies above '~', so it becomes the unsafe replacement "?".
        assertEquals("a&lt;b?c", escaper.escape("a<b\u00e9c"));
        // Input with nothing to escape comes back equal.
        assertEquals("plain", escaper.escape("plain"));
    }

    @Test
    public void assetFetcherHandsTheAssetToTheCallbackOrReportsItMissing() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        AssetPathFetcher<InputStream> fetcher = streamFetcher(app, "geoid_map/README.md");
        // A one-slot array lets the anonymous callback hand back either the stream or the
        // exception, since the callback can only capture effectively final locals.
        final Object[] got = new Object[1];
        fetcher.loadData(Priority.NORMAL, callback(got));
        // The expected bytes come from a separate open of the same asset, so the comparison does
        // not rely on the fetcher.
        byte[] expected = readAll(app.getAssets().open("geoid_map/README.md"));
        assertArrayEquals(expected, readAll((InputStream) got[0]));
        fetcher.cleanup();

        // For a missing path openData throws, and the resulting IOException reaches onLoadFailed,
        // which overwrites got[0].
        streamFetcher(app, "no/such.asset").loadData(Priority.NORMAL, callback(got));
        assertTrue(got[0] instanceof IOException);
    }

    @Test
    public void fifoBitmapCacheHoldsAndEvictsToItsLimit() {
        Bitmap b1 = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap b2 = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap b3 = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // Each 10x10 ARGB_8888 bitmap is 4 bytes per pixel: 40 row bytes times 10 rows gives 400.
        // A limit of 801 holds two such bitmaps but not three.
        int size = b1.getRowBytes() * b1.getHeight();
        RecyclingBitmapCache cache = new RecyclingBitmapCache(2 * size + 1);
        assertTrue(cache.put("k1", b1) && cache.put("k2", b2) && cache.put("k3", b3));
        assertSame(b3, cache.get("k3"));
        // Two fit: the first one in was dropped from the cache's hard list, so b2 is now oldest.
        assertSame(b2, cache.getOldestBitmap());
        // A 20x20 bitmap needs 1600 bytes, above the 801 limit, so put refuses it and returns
        // false.
        assertFalse(cache.put("big", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        cache.remove("k3");
        // After remove, get for that key finds nothing.
        assertNull(cache.get("k3"));
    }

    @Test
    public void integerKeyframeAnimationInterpolatesBetweenItsKeyframeValues() {
        // One keyframe runs from 0 to 100 over frames 0 to 60 with a linear interpolator, so
        // progress 0.25 gives 0 + 0.25 × 100 = 25.
        List<Keyframe<Integer>> keyframes = Collections.singletonList(
                new Keyframe<>(null, 0, 100, new LinearInterpolator(), 0f, 60f));
        IntegerKeyframeAnimation animation = new IntegerKeyframeAnimation(keyframes);
        animation.setProgress(0.25f);
        assertEquals(25, animation.getIntValue());
        // Once a value callback is set, its return value replaces the interpolated one, so
        // getIntValue gives -1.
        animation.setValueCallback((startFrame, endFrame, start, end, linear, interpolated, overall) -> -1);
        assertEquals(-1, animation.getIntValue());
    }

    /**
     * Builds a fetcher that opens the asset as a stream, closes it by closing that stream and
     * reports InputStream as its data class.
     */
    private static AssetPathFetcher<InputStream> streamFetcher(Application app, String path) {
        return new AssetPathFetcher<InputStream>(app.getAssets(), path) {
            @Override
            protected InputStream openData(android.content.res.AssetManager assets, String p) throws IOException {
                return assets.open(p);
            }

            @Override
            protected void closeData(InputStream data) throws IOException {
                data.close();
            }

            @NonNull
            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }
        };
    }

    /**
     * Writes the delivered stream or the failure into got[0], so the caller checks a single slot
     * for either outcome.
     */
    private static DataFetcher.DataCallback<InputStream> callback(final Object[] got) {
        return new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                got[0] = data;
            }

            @Override
            public void onLoadFailed(@NonNull Exception e) {
                got[0] = e;
            }
        };
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns a count of zero or less, which covers -1 at end of stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        // Closes the stream it was given, so callers need not close it afterwards.
        in.close();
        return out.toByteArray();
    }
}
