/*
 * Walks the app from its launcher, building each screen under Robolectric and printing it. While a
 * screen is not the home screen, the loop waits for it to finish and follows the activity it
 * started. The stub backend runs for the whole walk and is stopped in finally, even if a screen
 * throws.
 */
package com.jaltenor.radhekrishna;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not one of the tests): starts the stub backend, launches the
 * manifest's launcher activity under Robolectric and prints each screen that it reaches with its
 * visible texts, ending on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubBackend backend = Host.startBackend(Host.DATA);
        try {
            String packageName = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
            Activity screen = show(intent);
            // waitUntil runs the main looper so replies can arrive. If a screen does not finish
            // within its 10 s, the loop ends on that screen.
            while (!(screen instanceof MainActivity) && Host.waitUntil(screen::isFinishing)) {
                screen = show(shadowOf(screen).getNextStartedActivity());
            }
            if (!(screen instanceof MainActivity)) {
                System.out.println("The app stays on " + screen.getClass().getSimpleName());
            }
        } finally {
            backend.stop();
        }
    }

    static Activity show(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must name an explicit
        // activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    static void print(View view) {
        // An invisible or gone view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and each printed text is indented under its screen's header.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
