package app.videolist;

import com.jaltenor.radhekrishna.ShowMoreAppActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Its m() sends one parameter, "app_id", taken from the "moreappid" preference that
 * SplashAdsListener stores. If that key was never stored, an empty value is sent.
 */
public class MoreAppRequest extends c.a.b.v.h {

    public final ShowMoreAppActivity activity;

    @Override
    public Map<String, String> m() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_id", activity.prefs.preferences.getString("moreappid", ""));

        return params;
    }

    public MoreAppRequest(ShowMoreAppActivity activity, int method, String url, c.a.b.p.b_2 listener, c.a.b.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}
