/*
 * Shares one video file from the app's video folder, fetching it first when it is missing. With
 * storage permission and a network, it starts the adapter's download and polls DownloadManager by
 * that download's id every 500 ms on the main thread. On success it shares the same file and on
 * failure it shows a toast. Without permission on API 23 and up, it asks for both storage
 * permissions under the adapter's requestCode, and the tap ends there.
 */
package app.videolist;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.NetworkUtils;

import java.io.File;

/**
 * Click handler for one row's share button: the same flow as VideoWithAdsAdapter's share button,
 * downloading through the adapter's downloadVideo when the file is not on disk yet.
 */
public class VideoShareClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    /**
     * Row index into adapter.videos, fixed when the listener is created.
     */
    public final int position;

    @Override
    public void onClick(View v) {
        Context context = adapter.context;
        // The success branch shares this same File, so downloadVideo must save to this path for
        // the share to find the video.
        File file = new File(Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + adapter.videos.get(position).video);
        if (file.exists()) {
            share(file);
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // When offline, the tap does nothing and shows no message.
            if (NetworkUtils.isOnline(context)) {
                try {
                    long downloadId = adapter.downloadVideo(position);
                    DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Query query = new DownloadManager.Query();
                    // Filtering by the returned id keeps other, already finished downloads from
                    // ending the wait early.
                    query.setFilterById(downloadId);
                    // Check the download every 500 ms until it finishes or fails
                    final Handler handler = new Handler();
                    // A Handler created during the click uses the main thread, so every poll and
                    // the toast run on the UI thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Cursor c = manager.query(query);
                            if (c.moveToFirst()) {
                                // The status is read before the cursor closes, with the column
                                // index taken from the cursor itself.
                                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                c.close();
                                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                    share(file);
                                    return;
                                } else if (status == DownloadManager.STATUS_FAILED) {
                                    Toast.makeText(context, "failed downloading video ", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // still pending, running or paused: check again in 500 ms
                                handler.postDelayed(this, 500);
                            } else {
                                // No row means the download is gone from DownloadManager, so
                                // polling stops without a message.
                                c.close();
                            }
                        }
                    });
                } catch (Exception ex) {
                    // Any failure while starting the download or setting up the poll is only
                    // logged.
                    ex.printStackTrace();
                }
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            // Below API 23 no runtime request is made, so a missing grant leaves the tap without
            // effect. The request here does not itself retry the share after a grant.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    adapter.requestCode);
        }
    }

    public final void share(File file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file.getAbsolutePath()));
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "APP NAME (Open it in Google Play Store to Download the Application)");
        // The text names the store page for this app's own package name.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Let i introduce Radha Krishna app.\n\nhttps://play.google.com/store/apps/details?id=" + adapter.context.getPackageName() + "\n\nLearn more by installing Radha Krishna app");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Wrapping the intent in a chooser lets the user pick the receiving app each time.
        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share audio File"));
    }

    public VideoShareClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
