/*
 * Runs the app without a device. main starts the server on port 0, puts its url in a system
 * property and runs the nested Robolectric test through JUnitCore. It then prints each failure
 * with its cause chain and exits with 0 or 1. The test starts the launcher activity, lets the main
 * looper settle and prints the visible texts of the screen, any dialogs still showing and the
 * latest toast. It then presses the skip view if one is there and follows the next started
 * activity, for at most six screens.
 */
package com.ixdelin.mobile.appmaker;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: starts the backend stand-in on a free port, points the app at it
 * (-Dixdelin.server), then starts the app as Android does under Robolectric (its application, the
 * launcher activity, then each activity that one opens) and prints what each screen shows.
 */
public class AppStart {

    public static void main(String[] args) throws Exception {
        // Port 0 lets the system pick a free port; url() then reports the port that was chosen.
        StubServer server = StubServer.start(0);
        // The property is set before the Robolectric run begins, so it is in place by the time the
        // application starts.
        System.setProperty("ixdelin.server", server.url());
        System.out.println("backend stand-in on " + server.url());
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure f : result.getFailures()) {
            System.out.println("the start stopped here: " + f.getException());
            // Prints the exception and then each cause in turn, stopping when getCause returns
            // null.
            for (Throwable t = f.getException(); t != null; t = t.getCause()) System.out.println("  " + t);
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            Intent next = new Intent().setClassName(app, "com.ixdelin.mobile.appmaker.activities.LaunchActivity");
            // The loop stops when a screen starts no activity, or after six screens, so two
            // screens that open each other can't loop forever.
            for (int i = 0; next != null && i < 6; i++) {
                // The class is loaded from the intent's component name, so each followed intent
                // must name a class rather than only an action.
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity a = Robolectric.buildActivity(c, next).setup().get();
                settle();
                System.out.println("screen: " + c.getSimpleName() + (a.isFinishing() ? " (finishing)" : ""));
                print(a.getWindow().getDecorView(), "  ");
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    // The shown-dialog list can include dialogs that were dismissed since, so only
                    // those still showing are printed.
                    if (!d.isShowing()) continue;
                    System.out.println("  dialog:");
                    print(d.getWindow().getDecorView(), "    ");
                }
                if (ShadowToast.getTextOfLatestToast() != null) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                View skip = a.findViewById(com.yxg.app.R.id.jump);
                // Only a screen that is still running has its skip view pressed.
                if (skip != null && !a.isFinishing()) {
                    System.out.println("  (presses " + ((TextView) skip).getText() + ")");
                    skip.performClick();
                }
                next = shadowOf(app).getNextStartedActivity();
            }
        }

        /** Runs the main looper for 4 s of its clock, giving network replies time to arrive. */
        private static void settle() throws InterruptedException {
            for (int i = 0; i < 40; i++) {
                // Each step moves the looper clock on by 100 ms, and the real 25 ms sleep lets
                // network threads post their replies before the next step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(25);
            }
        }

        private static void print(View v, String indent) {
            // A hidden view is skipped together with all of its children.
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                // An empty text falls back to the hint, so empty input fields still print what
                // they ask for.
                CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
                if (s != null && s.length() > 0) System.out.println(indent + v.getClass().getSimpleName() + ": " + s);
            }
            if (v instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
