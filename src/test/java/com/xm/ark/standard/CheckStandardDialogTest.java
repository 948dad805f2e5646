/*
 * Checks the result dialog: its message, and that the back key leaves it open while the ok and
 * close buttons each dismiss it. It also checks that its loading dialog, taken as the latest
 * AlertDialog, shows and hides on request.
 */
package com.xm.ark.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.xm.ark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckStandardDialogTest {

    @Test
    public void showsTheResultAndClosesOnlyFromItsButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckStandardDialog dialog = new CheckStandardDialog(activity);
        dialog.showWithMessage("3 checks failed");
        assertTrue(dialog.isShowing());
        assertEquals("3 checks failed", ((TextView) dialog.findViewById(R.id.result)).getText().toString());
        // The back key is ignored, so the dialog stays open.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok_btn).performClick();
        assertFalse(dialog.isShowing());

        // Shown again so the close button and the loading dialog can be tested on a live dialog.
        dialog.show();
        dialog.showLoadingDialog();
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(loading.isShowing());
        dialog.hideLoadingDialog();
        assertFalse(loading.isShowing());
        // The close button dismisses the dialog just as the ok button does.
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());
    }
}
