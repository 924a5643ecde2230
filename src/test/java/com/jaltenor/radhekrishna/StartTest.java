/*
 * Robolectric tests of the splash and home screens. Each splash test may start a local stub
 * backend with chosen config data, builds SplashActivity, lets its request finish, and then checks
 * three things: whether it moved on to MainActivity, which preferences it wrote, and which toast
 * it showed. The shared backend field lets the @After method stop whatever server a test left
 * running. The home test needs no backend and only checks which screen each button starts.
 */
package com.jaltenor.radhekrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.StubBackend;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

/** The splash's config request, and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The toast expected when the config cannot be used or fetched; the status "0" reply expects
     * no toast at all.
     */
    static final String FAILED = "Could not load the app, please try again";

    /**
     * Set only by tests that start a server; the others leave it null, which stopBackend checks
     * for.
     */
    StubBackend backend;

    /**
     * Runs after every test, also after a failed assertion, so a server from one test is not left
     * running into the next.
     */
    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void splashSavesConfigAndOpensHome() throws Exception {
        // The stub answers config requests from config.json in the given folder, so Host.DATA
        // supplies the values asserted below.
        backend = Host.startBackend(Host.DATA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The reply arrives asynchronously, so the test waits until the splash finishes and fails
        // if it never does.
        assertTrue(Host.waitUntil(splash::isFinishing));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash stores config fields under these keys; VideoListTest.open writes the same
        // AdsStaus and Gnative keys to set up its list.
        assertEquals("devotional", splash.prefs.preferences.getString("moreappid", null));
        assertEquals("native-unit-1", splash.prefs.preferences.getString("Gnative", null));
        assertEquals("1", splash.prefs.preferences.getString("AdsStaus", null));
        // The MobileAds stub records the id given to initialize, so this checks that the splash
        // initialised ads with the configured app id.
        assertEquals("app-id-1", MobileAds.applicationCode);
    }

    /** Another status, a config that lacks a key, or bad JSON: the splash stays, and saves no key. */
    @Test
    public void splashStaysOnOtherReplies() throws Exception {
        // Each entry is a reply body and the expected latest toast text, null for none: status "0"
        // shows nothing, while a status "1" config without the needed keys and unparsable text
        // both show FAILED.
        String[][] replies = {
                {"{\"status\":\"0\",\"ads\":{}}", null},
                {"{\"status\":\"1\",\"ads\":{\"banner\":\"b1\"}}", FAILED},
                {"not json", FAILED}};
        for (String[] answer : replies) {
            String reply = answer[0];
            // Cleared so the latest toast comes from this round only.
            ShadowToast.reset();
            // A fresh folder holding only config.json, so the stub serves this round's reply and
            // nothing else.
            Path data = Files.createTempDirectory("backend");
            Files.writeString(data.resolve("config.json"), reply);
            backend = Host.startBackend(data);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

            Host.settle();
            assertFalse(reply, splash.isFinishing());
            assertNull(reply, shadowOf(splash).getNextStartedActivity());
            // An empty store means not even the keys the partial config does contain were saved.
            assertTrue(reply, splash.prefs.preferences.getAll().isEmpty());
            assertEquals(reply, answer[1], ShadowToast.getTextOfLatestToast());
            // Stopped before the next round starts another server; if an assertion fails first,
            // the @After method stops this one.
            backend.stop();
        }
    }

    @Test
    public void splashStaysWhenBackendIsUnreachable() throws Exception {
        // No backend is started here, so the config request gets no answer and the same FAILED
        // toast is expected.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Host.settle();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeButtonsOpenTheLists() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent from the more-apps button.
        home.findViewById(R.id.btn_videos).performClick();
        assertEquals(VideoListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_more_apps).performClick();
        assertEquals(ShowMoreAppActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
