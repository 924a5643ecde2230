package app.videolist;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaltenor.radhekrishna.SplashActivity;

/**
 * A failed splash request leaves SplashActivity open, with a message that the config could not be
 * loaded.
 */
public class SplashErrorListener implements Response.ErrorListener {

    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Could not load the app, please try again", Toast.LENGTH_LONG).show();
    }
}
