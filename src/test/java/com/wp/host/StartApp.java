/*
 * Follows the launch chain one activity at a time. Each intent the last activity started is
 * resolved through the package manager, then built and set up. The main looper is then run through
 * ten seconds of its clock, so delayed starts fire before the next started intent is read. The
 * loop stops when there is no intent, when the intent has no component, or when it resolves to
 * nothing. The last activity built is the one printed, and a dialog is printed only if the latest
 * one is still showing.
 */
package com.wp.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does, under Robolectric: the manifest's application, then its
 * launcher activity and each activity it goes on to; prints the screen's activity, dialog and
 * view tree. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // An implicit intent (no component) ends the chain just as a missing intent does, since no
        // class name can be loaded from it.
        while (intent != null && intent.getComponent() != null) {
            ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
            if (target == null) {
                System.out.println("started, not in the manifest: " + intent);
                break;
            }
            // The class is loaded from the component name. asSubclass throws ClassCastException if
            // that class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Ten seconds of looper time, not wall time: delayed messages such as a splash timer
            // run without the test waiting.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("application: " + app.getClass().getName());
        System.out.println("activity on screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog on screen: " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        // Views with an id print it as " #" followed by the resource entry name. Views without one
        // print nothing extra.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // TextView and its subclasses, such as Button and EditText, also print their current text
        // in quotes.
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        // Any visibility other than VISIBLE, whether invisible or gone, is marked hidden.
        System.out.println(indent + view.getClass().getName() + id + text + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children print depth-first, each level indented two more spaces than its parent.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
