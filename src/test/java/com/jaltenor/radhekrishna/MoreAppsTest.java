/*
 * Each test saves an id, builds the more-apps screen against the stub backend and waits for its
 * adapter. It then checks the rows and what a row's click starts.
 */
package com.jaltenor.radhekrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.videolist.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The more-apps list for the saved "moreappid". */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Rule
    public Host.Backend backend = new Host.Backend();

    ShowMoreAppActivity open(String moreAppId) throws Exception {
        // commit writes synchronously, so the id is saved before the screen is built.
        new AppPreferences(RuntimeEnvironment.getApplication()).preferences.edit().putString("moreappid", moreAppId).commit();
        ShowMoreAppActivity screen = Robolectric.buildActivity(ShowMoreAppActivity.class).setup().get();
        // Waiting on the adapter also works for empty replies, since showApps sets one even with
        // no apps. The wait's result is not checked, so a timeout shows up as a null adapter in
        // the assertions.
        Host.waitUntil(() -> screen.listView.getAdapter() != null);
        return screen;
    }

    @Test
    public void showsTheSavedIdsAppsAndOpensALink() throws Exception {
        ShowMoreAppActivity screen = open("devotional");

        // The stub data holds two apps for this id, and row 1 is the second.
        assertEquals(2, screen.listView.getAdapter().getCount());
        View row = screen.listView.getAdapter().getView(1, null, screen.listView);
        assertEquals("Ganesha video status", ((TextView) row.findViewById(R.id.tvusermono)).getText().toString());
        // Clicking the row's layout must start a view intent on that app's link.
        row.findViewById(R.id.lout_app).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/apps/ganesha-status", view.getDataString());
    }

    @Test
    public void unknownIdShowsNoApps() throws Exception {
        ShowMoreAppActivity screen = open("nobody");

        assertTrue(screen.listView.getAdapter() != null);
        assertEquals(0, screen.listView.getAdapter().getCount());
    }
}
