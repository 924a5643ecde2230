/*
 * Repeats the preview tap for VideoViewActivity1 through its tapCenterDelayed helper, reading the
 * screen's webView only when the task runs.
 */
package app.videolist.player;

import com.jaltenor.radhekrishna.VideoViewActivity1;

/**
 * Posted 4 s after the player is created: taps the preview again to start it.
 */
public class DelayedStartTask implements Runnable {

    public final VideoViewActivity1 activity;

    public DelayedStartTask(VideoViewActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoViewActivity1.tapCenterDelayed(activity, activity.webView);
    }
}
