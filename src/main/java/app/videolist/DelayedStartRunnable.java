/*
 * Repeats the preview tap for VideoViewActivity through its static helper. It holds the screen and
 * reads its webView field only when run, not when posted.
 */
package app.videolist;

import com.jaltenor.radhekrishna.VideoViewActivity;

/**
 * Posted 4 s after VideoViewActivity is created: taps the preview again to start it.
 */
public class DelayedStartRunnable implements Runnable {

    public final VideoViewActivity activity;

    public DelayedStartRunnable(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoViewActivity.simulateWebViewTapDelayed(activity, activity.webView);
    }
}
