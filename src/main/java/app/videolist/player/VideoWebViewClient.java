/*
 * Lets the current player react when its web view finishes loading: the callback reaches into the
 * screen's progressBar and calls the static tapCenter helper with the loaded view. The delayed
 * repeat tap comes from DelayedStartTask.
 */
package app.videolist.player;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltenor.radhekrishna.VideoViewActivity1;

/**
 * The player's web view client: once the preview page is loaded, hides the spinner and taps the
 * preview to start it.
 */
public class VideoWebViewClient extends WebViewClient {

    public final VideoViewActivity1 activity;

    public VideoWebViewClient(VideoViewActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
        VideoViewActivity1.tapCenter(activity, view);
    }
}
