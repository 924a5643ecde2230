package app.videolist;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaltenor.radhekrishna.SplashActivity;

/**
 * Because errors are ignored, a failed splash request leaves SplashActivity without any
 * navigation.
 */
public class SplashErrorListener implements Response.ErrorListener {

    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    // Request errors are ignored
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
