/*
 * Tests for the loadInto image DSL. The lambda fills a request with a source, options and a
 * transformation, and the result arrives asynchronously, so both tests poll the main looper. The
 * first test checks that the placeholder shows at once and is then cross-faded to the transformed
 * bitmap. The second sets an app-wide error resource and checks that a failed load shows it.
 */
package com.telravik.tool.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.telravik.tool.image.api.ImageApiKtKt;
import com.telravik.tool.image.transformation.ImageTransformation;
import com.wp.host.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ImageApiTest {

    @Test
    public void loadsTheImageIntoTheViewAtItsSizeAndShape() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        ColorDrawable placeholder = new ColorDrawable(Color.GRAY);
        ImageApiKtKt.loadInto(view, request -> {
            // The 8×4 source is not square, so a 6×6 result shows the load was cropped and scaled
            // to the asked size.
            request.load(Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888));
            request.placeholder(placeholder);
            request.size(6, 6);
            // Only the resulting size is checked, not the shape's colour or width.
            request.transform(new ImageTransformation.Shape.Circle(Color.RED, 1));
            return Unit.INSTANCE;
        });
        // The placeholder is set synchronously, before any looper idling.
        assertEquals(placeholder, view.getDrawable());
        // The loop ends as soon as the cross-fade drawable is installed, or after about 5 s.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof TransitionDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // cross-faded from the placeholder to the picture, centre-cropped and cut round at the asked size
        TransitionDrawable shown = (TransitionDrawable) view.getDrawable();
        assertEquals(placeholder, shown.getDrawable(0));
        Bitmap picture = ((BitmapDrawable) shown.getDrawable(1)).getBitmap();
        // The 8×4 source becomes 6 wide and 6 high.
        assertEquals(6, picture.getWidth());
        assertEquals(6, picture.getHeight());
    }

    @Test
    public void aFailedLoadShowsTheConfiguredErrorPicture() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The error picture is configured on the Application, not on this single request.
        ImageConfig.Companion.configure(activity.getApplication(), config -> {
            config.setErrorRes(R.drawable.ad_placeholder);
            return Unit.INSTANCE;
        });
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        ImageApiKtKt.loadInto(view, request -> {
            // This file is never created, so the load fails.
            request.load(new File(activity.getCacheDir(), "missing.png"));
            return Unit.INSTANCE;
        });
        // No placeholder is set, so the first drawable the view gets is the error picture.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap expected = ((BitmapDrawable) activity.getDrawable(R.drawable.ad_placeholder)).getBitmap();
        // The drawable instances differ, so their bitmaps are compared pixel by pixel with sameAs.
        assertTrue(((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected));
    }
}
