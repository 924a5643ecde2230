package app.videolist;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.jaltenor.radhekrishna.SplashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Its getParams() always sends a single "token" parameter with an empty value. The stored activity is not
 * read in this class.
 */
public class SplashTokenRequest extends StringRequest {

    public final SplashActivity activity;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", "");

        return params;
    }

    public SplashTokenRequest(SplashActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}
