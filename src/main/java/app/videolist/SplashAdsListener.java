/*
 * Handles the splash screen's config response and parses it as JSON. When status is "1", it copies
 * nine ad keys from the "ads" object into shared preferences through activity.prefs.preferences.
 * It then initializes Mobile Ads with the stored app id, starts MainActivity and finishes the
 * splash. MoreAppRequest later reads the "moreappid" key written here.
 */
package app.videolist;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.gms.ads.MobileAds;
import com.jaltenor.radhekrishna.MainActivity;
import com.jaltenor.radhekrishna.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdsListener implements Response.Listener<String> {

    public final SplashActivity activity;

    @Override
    public void onResponse(String response) {
        try {
            // Removes a fixed three-character sequence wherever it appears before JSONObject
            // parses the text. All other text passes through unchanged.
            String json = response.replace("\u00ef\u00bb\u00bf", "");
            JSONObject config = new JSONObject(json);
            // Only status "1" moves on. Any other status, or a JSONException, leaves the splash
            // screen open; a JSONException also shows a message.
            if (config.getString("status").equals("1")) {
                JSONObject ads = config.getJSONObject("ads");
                Log.e("TAG", "onResponse: " + ads);

                // The keys are applied together. If a field is missing, getString throws before
                // the apply, no key is saved, and navigation is skipped.
                SharedPreferences.Editor editor = activity.prefs.preferences.edit();
                // Each value is prefixed with "" and so stored as a String. Note that the
                // preference key names differ from the JSON field names.
                editor.putString("bannerid", "" + ads.getString("banner"));
                editor.putString("intertialid", "" + ads.getString("interstrial"));
                editor.putString("fbbannerid", "" + ads.getString("fb_banner"));
                editor.putString("fbintertialid", "" + ads.getString("fb_interstrial"));
                editor.putString("appid", "" + ads.getString("g_app_id"));
                editor.putString("AdsStaus", "" + ads.getString("ads_status"));
                editor.putString("fbnative", "" + ads.getString("native"));
                editor.putString("Gnative", "" + ads.getString("gl_native_key"));
                editor.putString("moreappid", "" + ads.getString("more_app_id"));
                editor.apply();


                // The app id is read back from the preferences written just above. apply() updates
                // the in-memory preferences at once, so the new value is already visible here.
                MobileAds.initialize(activity, "" + activity.prefs.preferences.getString("appid", ""));

                // Finishing after starting MainActivity takes the splash off the back stack, so
                // Back does not return to it.
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Could not load the app, please try again", Toast.LENGTH_LONG).show();
        }
    }

    public SplashAdsListener(SplashActivity activity) {
        this.activity = activity;
    }
}
