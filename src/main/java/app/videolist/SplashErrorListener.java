package app.videolist;

import com.jaltenor.radhekrishna.SplashActivity;

/**
 * Because errors are ignored, a failed splash request leaves SplashActivity without any
 * navigation.
 */
public class SplashErrorListener implements c.a.b.p.a_2 {

    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    // Request errors are ignored
    @Override
    public void a(c.a.b.t error) {
    }
}
