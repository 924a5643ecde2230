package app.videolist;

import com.jaltenor.radhekrishna.SplashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Its m() always sends a single "token" parameter with an empty value. The stored activity is not
 * read in this class.
 */
public class SplashTokenRequest extends c.a.b.v.h {

    public final SplashActivity activity;

    @Override
    public Map<String, String> m() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", "");

        return params;
    }

    public SplashTokenRequest(SplashActivity activity, int method, String url, c.a.b.p.b_2 listener, c.a.b.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}
