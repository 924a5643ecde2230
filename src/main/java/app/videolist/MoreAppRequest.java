package app.videolist;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.jaltenor.radhekrishna.ShowMoreAppActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Its getParams() sends one parameter, "app_id", taken from the "moreappid" preference that
 * SplashAdsListener stores. If that key was never stored, an empty value is sent.
 */
public class MoreAppRequest extends StringRequest {

    public final ShowMoreAppActivity activity;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_id", activity.prefs.preferences.getString("moreappid", ""));

        return params;
    }

    public MoreAppRequest(ShowMoreAppActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}
