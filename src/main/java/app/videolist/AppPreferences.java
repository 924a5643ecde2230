/*
 * Wraps the app's default shared preferences, so every screen reads and writes the same key-value
 * store.
 */
package app.videolist;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's one preferences file: the splash writes the ad and app ids to it, the lists read them.
 */
public class AppPreferences {

    /**
     * Exposed directly, so callers use its getters and its editor.
     */
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
