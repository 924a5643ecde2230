package app.videolist;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.google.android.gms.ads.MobileAds;
import com.jaltenor.radhekrishna.MainActivity;
import com.jaltenor.radhekrishna.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success handler for the splash config request. It saves the ad and app ids to preferences, then
 * opens MainActivity.
 */
public class SplashAdsListener implements Response.Listener<String> {

    public final SplashActivity activity;

    @Override
    public void onResponse(String response) {
        String s = (String) response;
        try {
            // Removes every occurrence of this sequence, not just a leading one, before parsing.
            String respo = s.toString().replace("\u00ef\u00bb\u00bf", "");
            JSONObject jObject = new JSONObject(respo);
            // Only status "1" moves on. Any other status, or a JSONException, leaves the splash
            // screen open.
            if (jObject.getString("status").equals("1")) {
                JSONObject jObj = jObject.getJSONObject("ads");
                Log.e("TAG", "onResponse: " + jObj);

                // Each key is applied separately. If a later field is missing, getString throws,
                // the keys saved before it remain, and navigation is skipped.
                activity.prefs.preferences.edit().putString("bannerid", "" + jObj.getString("banner")).apply();
                activity.prefs.preferences.edit().putString("intertialid", "" + jObj.getString("interstrial")).apply();
                activity.prefs.preferences.edit().putString("fbbannerid", "" + jObj.getString("fb_banner")).apply();
                activity.prefs.preferences.edit().putString("fbintertialid", "" + jObj.getString("fb_interstrial")).apply();
                activity.prefs.preferences.edit().putString("appid", "" + jObj.getString("g_app_id")).apply();
                activity.prefs.preferences.edit().putString("AdsStaus", "" + jObj.getString("ads_status")).apply();
                activity.prefs.preferences.edit().putString("fbnative", "" + jObj.getString("native")).apply();
                activity.prefs.preferences.edit().putString("Gnative", "" + jObj.getString("gl_native_key")).apply();
                activity.prefs.preferences.edit().putString("moreappid", "" + jObj.getString("more_app_id")).apply();


                // Reads back the id applied just above. apply() updates the in-memory values at
                // once, so this read sees the new id.
                MobileAds.initialize(activity, "" + activity.prefs.preferences.getString("appid", ""));

                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                // Finishing removes the splash screen from the back stack.
                activity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SplashAdsListener(SplashActivity activity) {
        this.activity = activity;
    }
}
