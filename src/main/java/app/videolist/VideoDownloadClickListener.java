/*
 * Handles the download button for one VideoAdapter row, bound to the position given at
 * construction. If the file is already on disk, it shows a dialog. If storage permission is
 * missing, it asks for it on API 23 and later. Otherwise, while online, it calls
 * adapter.downloadVideo.
 */
package app.videolist;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.NetworkUtils;

import java.io.File;

public class VideoDownloadClickListener implements View.OnClickListener
{

    public final VideoAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        File file = new File(Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + adapter.videos.get(position).video);
        // Existence is checked by file name under the fixed folder, so any file already there with
        // that name counts as downloaded.
        if (!file.exists()) {
            if (ContextCompat.checkSelfPermission(adapter.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The download starts only when NetworkUtils.isOnline returns true. Otherwise the click does
                // nothing.
                if (NetworkUtils.isOnline(adapter.context)) {
                    // Exceptions from building or queuing the download are printed and swallowed,
                    // so the click then shows nothing.
                    try {
                        adapter.downloadVideo(position);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                // Below API 23 no runtime request is made, so without the permission the click
                // does nothing.
                if (Build.VERSION.SDK_INT >= 23) {
                    // The adapter's context is cast to Activity, so the adapter must be built with
                    // an Activity context or the cast throws.
                    ActivityCompat.requestPermissions((Activity) adapter.context,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            adapter.requestCode);
                }
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setMessage("This file has already been downloaded");
            builder.create().show();
        }
    }

    public VideoDownloadClickListener(VideoAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
