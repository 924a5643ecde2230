/*
 * Sends a card tap to VideoListActivity.openVideo, with the row position fixed when the listener
 * is made.
 */
package app.videolist;

import android.view.View;

import com.jaltenor.radhekrishna.VideoListActivity;

/**
 * Click handler for one row's card: opens the row's video in the player.
 */
public class VideoCardClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final int position;

    /**
     * The adapter's context must be the VideoListActivity, because the click casts it to call
     * openVideo.
     */
    @Override
    public void onClick(View v) {
        ((VideoListActivity) adapter.context).openVideo(position);
    }

    public VideoCardClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
