/*
 * Holds the older player screen so the callback can reach its progress bar and pass the loaded
 * view to the static tap helper. The first tap comes from here and the later one from
 * DelayedStartRunnable.
 */
package app.videolist;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltenor.radhekrishna.VideoViewActivity;

/**
 * VideoViewActivity's web view client: once the preview page is loaded, hides the spinner and taps
 * the preview to start it.
 */
public class HelloWebViewClient extends WebViewClient {

    public final VideoViewActivity activity;

    public HelloWebViewClient(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.videoProgressBar.setVisibility(View.GONE);
        VideoViewActivity.simulateWebViewTap(activity, view);
    }
}
