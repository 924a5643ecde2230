/*
 * Holds a ready-made pair of touch events and their target web view. Each run sends the press
 * before the release, so the page sees one complete tap.
 */
package app.videolist.player;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.jaltenor.radhekrishna.VideoViewActivity1;

/**
 * Dispatches a prepared down/up pair to the player's web view, tapping its preview.
 */
public class TapCenterTask implements Runnable {

    public final VideoViewActivity1 activity;
    public final WebView webView;
    public final MotionEvent downEvent;
    public final MotionEvent upEvent;

    public TapCenterTask(VideoViewActivity1 activity, WebView webView, MotionEvent downEvent, MotionEvent upEvent) {
        this.activity = activity;
        this.webView = webView;
        this.downEvent = downEvent;
        this.upEvent = upEvent;
    }

    @Override
    public void run() {
        // The press must go first. Each run counts as two touches, which is what PlayerTest
        // checks.
        webView.dispatchTouchEvent(downEvent);
        webView.dispatchTouchEvent(upEvent);
    }
}
