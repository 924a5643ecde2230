/*
 * Plays one entry of VideoListActivity.videoList in an embedded web view and offers download and
 * share actions for it. onCreate reads the shared index, builds a Drive download URL and a preview
 * iframe from the entry's link, wires the icons and buttons, and loads the iframe. The share icons
 * each show a cancelable progress dialog and wait 500 ms. They then either share the file already
 * saved under the external Radha Krishna/Video folder, or enqueue it with DownloadManager and poll
 * its status on the main-thread handler until it succeeds, fails or disappears, sharing on
 * success. Forward and backward move the static index and relaunch the activity with an updated
 * "video" extra, while the download button goes through DownloadTask and startDownload without
 * polling. The static downloadUrl and videoFileName and the instance fields launchIntent, handler
 * and progressDialog are shared by all of these paths.
 */
package com.jaltenor.radhekrishna;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.util.NetworkUtils;
import app.videolist.BaseActivity;
import app.videolist.DelayedStartRunnable;
import app.videolist.HelloWebViewClient;

import java.io.File;

public class VideoViewActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Static, so it outlives this instance. onCreate overwrites it with the Drive download URL for
     * the current entry, and every download path (the icon handlers, shareToWhatsapp and
     * startDownload) reads it when it builds a DownloadManager.Request.
     */
    public static String downloadUrl;
    /**
     * Static copy of the current entry's video field, set in onCreate. The existence checks and
     * request titles use it, and startDownload also uses it as the destination file name. The icon
     * paths instead name the destination and the shared file from the intent's "video" extra.
     */
    public static String videoFileName;
    public ImageView btnBackward;
    public ImageView btnDownload;
    public ImageView btnForward;
    public ImageView btnPause;
    public ImageView btnPlay;
    public ImageView btnRepeat;
    public ImageView btnShare;
    public ImageView btnShuffle;

    /**
     * Set to this in onCreate. DownloadTask uses it as the Context for its toast and dialog, and
     * the btn_share case passes it to shareToWhatsapp.
     */
    public Activity hostActivity;
    public LinearLayout adsLayout;

    public boolean isActive = false;

    /**
     * The intent this instance was started with. It is read later for its "video" extra, which
     * names the downloaded file and the path handed to the share methods. Forward and backward
     * write a new extra into it before relaunching.
     */
    public Intent launchIntent;
    public MediaController mediaController;
    /**
     * Passed as the request code of each of the five requestPermissions calls in this class, so a
     * result callback can tell these requests apart by this value.
     */
    public int permissionRequestCode = 297;

    /**
     * Starts as an unshown dialog created in onCreate, so the isShowing checks have an object even
     * when btn_share reaches shareToWhatsapp without showing one. Each share tap and each
     * DownloadTask replaces it with a newly shown dialog. The posted status checks read the field
     * when they run, so they act on whichever dialog is current at that moment.
     */
    public ProgressDialog progressDialog;

    /**
     * Built while the activity is constructed on the main thread, so everything posted to it runs
     * on the main looper. It carries progressUpdater and the repeating download-status checks;
     * onStartTrackingTouch removes only progressUpdater from it.
     */
    public Handler handler = new Handler();


    public ImageView instaIcon, facebookIcon, shareIcon, whatsappIcon;
    /**
     * Posted 100 ms after onCreate and again after each seek-bar drag ends. Its body schedules
     * nothing further, so each post runs once.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        @SuppressLint({"SetTextI18n"})
        public void run() {
        }
    };
    public int position;
    public WebView webView;
    /**
     * Toggled only in onClick, which clears the other flag whenever one of the two is turned on,
     * so repeatOn and shuffleOn are never both true.
     */
    public boolean repeatOn = false;
    public boolean shuffleOn = false;
    public SeekBar seekBar;
    public TextView txtCurrentDuration;
    public TextView txtTotalDuration;
    public ProgressBar videoProgressBar;

    public String videoId;
    public String driveUrl;

    public String videoName;
    public TextView videoNameView;
    public VideoView videoView;

    /**
     * Synthesizes a tap near the centre of the web view. Both events share one down time and an
     * event time 100 ms later. They are posted to the view's own queue, so dispatchTouchEvent runs
     * on the UI thread after the current message has finished.
     */
    public static void simulateWebViewTap(VideoViewActivity activity, WebView webView) {
        long eventTime = SystemClock.uptimeMillis();
        // Uses integer halves of the size. With left 0, top 200, width 1081 and height 600, the
        // down point is (540, 500).
        float x = webView.getLeft() + (webView.getWidth() / 2);
        float y = webView.getTop() + (webView.getHeight() / 2);
        MotionEvent downEvent = MotionEvent.obtain(eventTime, eventTime + 100, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up point is offset 10 px on each axis, so the example above releases at (550, 510).
        MotionEvent upEvent = MotionEvent.obtain(eventTime, eventTime + 100, MotionEvent.ACTION_UP, x + 10.0f, y + 10.0f, 0);
        // dispatchTouchEvent hands the events straight to webView, so the tap reaches the embedded
        // page without passing through the window's input queue.
        webView.post(new Runnable() {
            public void run() {
                webView.dispatchTouchEvent(downEvent);
                webView.dispatchTouchEvent(upEvent);
            }
        });
    }

    /**
     * Builds and posts the same down and up pair as simulateWebViewTap. Its body posts without any
     * delay, so any waiting depends on when a caller invokes it.
     */
    public static void simulateWebViewTapDelayed(VideoViewActivity activity, WebView webView) {
        long eventTime = SystemClock.uptimeMillis();
        float x = webView.getLeft() + (webView.getWidth() / 2);
        float y = webView.getTop() + (webView.getHeight() / 2);
        MotionEvent downEvent = MotionEvent.obtain(eventTime, eventTime + 100, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent upEvent = MotionEvent.obtain(eventTime, eventTime + 100, MotionEvent.ACTION_UP, x + 10.0f, y + 10.0f, 0);
        webView.post(new Runnable() {
            public void run() {
                webView.dispatchTouchEvent(downEvent);
                webView.dispatchTouchEvent(upEvent);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_view_demo);
        this.progressDialog = new ProgressDialog(this);
        // A copy of the shared index taken at creation. Forward and backward change
        // position and then relaunch, so a later onCreate takes a fresh copy.
        this.position = VideoListActivity.position;
        Log.e("TAG-position", "onCreate: " + VideoListActivity.position);
        adsLayout = findViewById(R.id.linear_ads);

        // These logs read the entry at the static VideoListActivity.position directly, which at
        // this point equals the copy just stored in position.
        Log.e("videodata-link", VideoListActivity.videoList.get(VideoListActivity.position).link);
        Log.e("videodata-id", VideoListActivity.videoList.get(VideoListActivity.position).id);
        Log.e("videodata-name", VideoListActivity.videoList.get(VideoListActivity.position).name);
        Log.e("videodata-video", VideoListActivity.videoList.get(VideoListActivity.position).video);
        Log.e("videodata-thumb", VideoListActivity.videoList.get(VideoListActivity.position).thumb);

        instaIcon = findViewById(R.id.insta);
        facebookIcon = findViewById(R.id.facebook);
        whatsappIcon = findViewById(R.id.whatsapp);
        shareIcon = findViewById(R.id.share);
        // The entry's link field serves as the Drive file id. Here it is inserted as the id query
        // parameter of the direct-download URL; further down it goes into the path of the preview
        // page inside the iframe.
        videoId = VideoListActivity.videoList.get(VideoListActivity.position).link;
        driveUrl = "https://drive.google.com/uc?id=" + videoId + "&export=download";
        downloadUrl = driveUrl;
        Log.e("uripath", driveUrl);

        // The Instagram, Facebook and plain share handlers below, and shareToWhatsapp, all follow
        // the same steps: show a dialog, wait 500 ms, check write permission and connectivity,
        // then share the saved file or download it first and share once the status check sees
        // success.
        instaIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.e("click insta","insta");
                // The two true arguments make the dialog indeterminate and cancelable. The new
                // dialog replaces the one held in progressDialog, which the later checks read.
                progressDialog = ProgressDialog.show(VideoViewActivity.this, "Radhe Krishna Video Status", "Instagram Share", true, true);
                // This runs on the main looper 500 ms after the tap, so the progress dialog shown
                // just above gets its chance to draw before the download work starts.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (ContextCompat.checkSelfPermission(VideoViewActivity.this,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // When NetworkUtils.isOnline is false, nothing more runs and the dialog
                            // stays until the user cancels it. The last ProgressDialog.show
                            // argument makes it cancelable.
                            if (NetworkUtils.isOnline(VideoViewActivity.this)) {
                                // The saved file is looked up by videoFileName. If it exists, the
                                // download is skipped and the else branch shares it at once.
                                String savedPath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + VideoViewActivity.videoFileName;
                                if (!new File(savedPath).exists()) {
                                    try {
                                        String folderPath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/";
                                        File file = new File(folderPath);
                                        // Creates the folder before enqueuing when it is missing;
                                        // the boolean result of mkdir is not checked.
                                        if (!file.exists()) {
                                            file.mkdir();
                                        }
                                        Log.e("Instagram download", VideoViewActivity.downloadUrl + "   check");
                                        Uri uri = Uri.parse(VideoViewActivity.downloadUrl);
                                        DownloadManager.Request request = new DownloadManager.Request(uri);
                                        request.setTitle(VideoViewActivity.videoFileName);
                                        request.allowScanningByMediaScanner();
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                        // DownloadManager writes into the public external
                                        // directory under the name taken from the intent's "video"
                                        // extra. That is the same name the share path uses after
                                        // success.
                                        request.setDestinationInExternalPublicDir("/Radha Krishna/Video/", launchIntent.getStringExtra("video"));
                                        // The toast appears as soon as the request is built,
                                        // before enqueue, so it announces the save location rather
                                        // than a finished download.
                                        Toast.makeText(VideoViewActivity.this, VideoViewActivity.this.launchIntent.getStringExtra("video") + "video is saved in " + Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/ folder", Toast.LENGTH_LONG).show();
                                        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                        // enqueue returns the id that the query below filters on.
                                        // The transfer itself runs in the system download service,
                                        // not on this thread.
                                        long downloadId = downloadManager.enqueue(request);
                                        DownloadManager.Query query = new DownloadManager.Query();
                                        // DownloadManager status bits are ORed here: 1 pending, 2
                                        // running, 4 paused, 8 successful, 16 failed, so
                                        // 1|2|4|8|16 = 31 matches every state. The id narrows the
                                        // query to the download just queued.
                                        query.setFilterById(downloadId);
                                        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED);
                                        // Checks the download every 500 ms on the main thread,
                                        // each check returning at once. Status 8 or 16, or a
                                        // removed download, ends the checks.
                                        handler.post(new Runnable() {
                                            public void run() {
                                                // Each check runs a fresh query. The cursor is
                                                // closed right after the status column is read, and
                                                // also in the no-row branch, so none stays open
                                                // between checks.
                                                Cursor cursor = downloadManager.query(query);
                                                if (cursor.moveToFirst()) {
                                                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                                    cursor.close();
                                                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                                            VideoViewActivity.this.progressDialog.dismiss();
                                                        }
                                                        try {
                                                            if (VideoViewActivity.this.progressDialog.isShowing()) {
                                                                VideoViewActivity.this.progressDialog.dismiss();
                                                            }
                                                            String sharePath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + VideoViewActivity.this.launchIntent.getStringExtra("video");
                                                            // Shares from the path built with the intent's
                                                            // "video" extra, limited to the package given as the
                                                            // last argument. The return stops the checks.
                                                            shareVideoToApp(VideoViewActivity.this, "video/*", sharePath, "com.instagram.android");
                                                            return;
                                                        } catch (Exception e) {
                                                            if (VideoViewActivity.this.progressDialog.isShowing()) {
                                                                VideoViewActivity.this.progressDialog.dismiss();
                                                            }
                                                            e.printStackTrace();
                                                            Toast.makeText(VideoViewActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                                                            return;
                                                        }
                                                    } else if (status == DownloadManager.STATUS_FAILED) {
                                                        // On failure the dialog is closed and a toast
                                                        // reports it. Returning without reposting stops the
                                                        // checks; the file is not shared.
                                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                                            VideoViewActivity.this.progressDialog.dismiss();
                                                        }
                                                        Toast.makeText(VideoViewActivity.this, "failed downloading video ", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                    // still pending, running or paused: check again in 500 ms
                                                    handler.postDelayed(this, 500);
                                                } else {
                                                    // No row means the query no longer finds this
                                                    // download id. The checks stop and the dialog is
                                                    // left as it is.
                                                    cursor.close();
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        // An exception while building or enqueuing the request
                                        // closes the dialog and only logs the stack trace; this
                                        // path shows no toast.
                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                            VideoViewActivity.this.progressDialog.dismiss();
                                        }
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        // The file is already present, so sharing starts
                                        // immediately, inside the 500 ms callback, with no
                                        // download.
                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                            VideoViewActivity.this.progressDialog.dismiss();
                                        }
                                        String sharePath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + VideoViewActivity.this.launchIntent.getStringExtra("video");
                                        shareVideoToApp(VideoViewActivity.this, "video/*", sharePath, "com.instagram.android");
                                    } catch (Exception e) {
                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                            VideoViewActivity.this.progressDialog.dismiss();
                                        }
                                        e.printStackTrace();
                                        Toast.makeText(VideoViewActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else if (Build.VERSION.SDK_INT >= 23) {
                            // Without the write permission, both storage permissions are requested
                            // and the dialog stays showing; nothing is shared on this tap. On API
                            // levels below 23 this branch does nothing.
                            ActivityCompat.requestPermissions(VideoViewActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, VideoViewActivity.this.permissionRequestCode);
                        }
                    }
                }, 500);
            }
        });
        // The Whatsapp icon shows its own dialog and then reuses shareToWhatsapp, whose checks
        // close that dialog on success, failure or an existing file.
        whatsappIcon.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(VideoViewActivity.this, "Radhe Krishna Video Status", "Whatsapp Share", true, true);
                // Same 500 ms delay as the Instagram handler. All download, check and share work
                // is inside shareToWhatsapp.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        shareToWhatsapp(VideoViewActivity.this);
                    }
                }, 500);
            }
        });
        facebookIcon.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                // Mirrors the Instagram handler step for step, but shares to the Facebook package
                // and closes the dialog with hide() on some paths. After hide() the dialog object
                // remains, and a later isShowing returns false just as after dismiss().
                progressDialog = ProgressDialog.show(VideoViewActivity.this, "Radhe Krishna Video Status", "Facebook Share", true, true);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (ContextCompat.checkSelfPermission(VideoViewActivity.this,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (NetworkUtils.isOnline(VideoViewActivity.this)) {
                                String savedPath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + VideoViewActivity.videoFileName;
                                if (!new File(savedPath).exists()) {
                                    try {
                                        String folderPath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/";
                                        File file = new File(folderPath);
                                        if (!file.exists()) {
                                            file.mkdir();
                                        }
                                        Uri uri = Uri.parse(VideoViewActivity.downloadUrl);
                                        DownloadManager.Request request = new DownloadManager.Request(uri);
                                        request.setTitle(VideoViewActivity.videoFileName);
                                        request.allowScanningByMediaScanner();
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                        request.setDestinationInExternalPublicDir("/Radha Krishna/Video/", launchIntent.getStringExtra("video"));
                                        Toast.makeText(VideoViewActivity.this, VideoViewActivity.this.launchIntent.getStringExtra("video") + "video is saved in " + Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/ folder", Toast.LENGTH_LONG).show();
                                        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                        long downloadId = downloadManager.enqueue(request);
                                        DownloadManager.Query query = new DownloadManager.Query();
                                        query.setFilterById(downloadId);
                                        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED);
                                        // check the download every 500 ms until it has finished or failed
                                        handler.post(new Runnable() {
                                            public void run() {
                                                Cursor cursor = downloadManager.query(query);
                                                if (cursor.moveToFirst()) {
                                                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                                    cursor.close();
                                                    // As with Instagram, a check reading status 2
                                                    // (running) reposts itself for 500 ms later; the
                                                    // first check that reads 8 closes the dialog and
                                                    // shares, and one that reads 16 shows the failure
                                                    // toast.
                                                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                                            VideoViewActivity.this.progressDialog.dismiss();
                                                        }
                                                        try {
                                                            if (VideoViewActivity.this.progressDialog.isShowing()) {
                                                                VideoViewActivity.this.progressDialog.hide();
                                                            }
                                                            String sharePath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + VideoViewActivity.this.launchIntent.getStringExtra("video");
                                                            shareVideoToApp(VideoViewActivity.this, "video/*", sharePath, "com.facebook.katana");
                                                            return;
                                                        } catch (Exception e) {
                                                            if (VideoViewActivity.this.progressDialog.isShowing()) {
                                                                VideoViewActivity.this.progressDialog.dismiss();
                                                            }
                                                            e.printStackTrace();
                                                            Toast.makeText(VideoViewActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                                                            return;
                                                        }
                                                    } else if (status == DownloadManager.STATUS_FAILED) {
                                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                                            VideoViewActivity.this.progressDialog.hide();
                                                        }
                                                        Toast.makeText(VideoViewActivity.this, "failed downloading video ", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                    // still pending, running or paused: check again in 500 ms
                                                    handler.postDelayed(this, 500);
                                                } else {
                                                    cursor.close();
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                            VideoViewActivity.this.progressDialog.dismiss();
                                        }
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                            VideoViewActivity.this.progressDialog.hide();
                                        }
                                        String sharePath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + VideoViewActivity.this.launchIntent.getStringExtra("video");
                                        shareVideoToApp(VideoViewActivity.this, "video/*", sharePath, "com.facebook.katana");
                                    } catch (Exception e) {
                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                            VideoViewActivity.this.progressDialog.dismiss();
                                        }
                                        e.printStackTrace();
                                        Toast.makeText(VideoViewActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else if (Build.VERSION.SDK_INT >= 23) {
                            ActivityCompat.requestPermissions(VideoViewActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, VideoViewActivity.this.permissionRequestCode);
                        }
                    }
                }, 500);
            }
        });

        // Same flow again, but the final share goes through shareVideo, which sets no target
        // package, so the chooser offers every app that accepts the video type.
        shareIcon.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
                progressDialog = ProgressDialog.show(VideoViewActivity.this, "Radhe Krishna Video Status", "Please Wait", true, true);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (ContextCompat.checkSelfPermission(VideoViewActivity.this,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (NetworkUtils.isOnline(VideoViewActivity.this)) {
                                String savedPath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + VideoViewActivity.videoFileName;
                                if (!new File(savedPath).exists()) {
                                    try {
                                        String folderPath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/";
                                        File file = new File(folderPath);
                                        if (!file.exists()) {
                                            file.mkdir();
                                        }
                                        Uri uri = Uri.parse(VideoViewActivity.downloadUrl);
                                        DownloadManager.Request request = new DownloadManager.Request(uri);
                                        request.setTitle(VideoViewActivity.videoFileName);
                                        request.allowScanningByMediaScanner();
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                        request.setDestinationInExternalPublicDir("/Radha Krishna/Video/", launchIntent.getStringExtra("video"));
                                        Toast.makeText(VideoViewActivity.this, VideoViewActivity.this.launchIntent.getStringExtra("video") + "video is saved in " + Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/ folder", Toast.LENGTH_LONG).show();
                                        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                        long downloadId = downloadManager.enqueue(request);
                                        DownloadManager.Query query = new DownloadManager.Query();
                                        query.setFilterById(downloadId);
                                        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED);
                                        // check the download every 500 ms until it has finished or failed
                                        handler.post(new Runnable() {
                                            public void run() {
                                                Cursor cursor = downloadManager.query(query);
                                                if (cursor.moveToFirst()) {
                                                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                                    cursor.close();
                                                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                                            VideoViewActivity.this.progressDialog.dismiss();
                                                        }
                                                        try {
                                                            if (VideoViewActivity.this.progressDialog.isShowing()) {
                                                                VideoViewActivity.this.progressDialog.hide();
                                                            }
                                                            String sharePath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + VideoViewActivity.this.launchIntent.getStringExtra("video");
                                                            // shareVideo has no catch of its own; a failure
                                                            // inside it, such as FileProvider rejecting the
                                                            // path, lands in the catch below and shows the
                                                            // "Error!" toast.
                                                            shareVideo(VideoViewActivity.this, "video/*", sharePath);
                                                            return;
                                                        } catch (Exception e) {
                                                            if (VideoViewActivity.this.progressDialog.isShowing()) {
                                                                VideoViewActivity.this.progressDialog.dismiss();
                                                            }
                                                            e.printStackTrace();
                                                            Toast.makeText(VideoViewActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                                                            return;
                                                        }
                                                    } else if (status == DownloadManager.STATUS_FAILED) {
                                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                                            VideoViewActivity.this.progressDialog.hide();
                                                        }
                                                        Toast.makeText(VideoViewActivity.this, "failed downloading video ", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                    // still pending, running or paused: check again in 500 ms
                                                    handler.postDelayed(this, 500);
                                                } else {
                                                    cursor.close();
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                            VideoViewActivity.this.progressDialog.dismiss();
                                        }
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        if (VideoViewActivity.this.progressDialog.isShowing()) {
                                            VideoViewActivity.this.progressDialog.hide();
                                        }
                                        String sharePath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + VideoViewActivity.this.launchIntent.getStringExtra("video");
                                        shareVideo(VideoViewActivity.this, "video/*", sharePath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(VideoViewActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else if (Build.VERSION.SDK_INT >= 23) {
                            ActivityCompat.requestPermissions(VideoViewActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, VideoViewActivity.this.permissionRequestCode);
                        }
                    }
                }, 500);
            }
        });

        // Lifts every StrictMode thread check on the main thread. The download and file checks
        // for the click handlers therefore run there without StrictMode reporting them.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // The connectivity check here only warns with a toast; onCreate goes on to load the page
        // either way. Each share and download path checks connectivity again through
        // NetworkUtils.isOnline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (!(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())) {
            Toast.makeText(VideoViewActivity.this, "Please Connect to Internet", Toast.LENGTH_LONG).show();
        }
        this.hostActivity = this;
        videoProgressBar = findViewById(R.id.progrss);
        // The listeners registered above read launchIntent only when tapped, and taps are handled
        // after onCreate returns, so assigning it here still comes before any of them can run.
        launchIntent = getIntent();
        // An index outside videoList falls back to position 1 and relaunches with the same
        // intent. The new onCreate reads position again.
        try {
            videoName = VideoListActivity.videoList.get(position).name;
        } catch (Exception e) {
            VideoListActivity.position = 1;
            finish();
            startActivity(getIntent());
        }
        try {
            videoFileName = VideoListActivity.videoList.get(position).video;
        } catch (Exception e) {
            VideoListActivity.position = 1;
            finish();
            startActivity(getIntent());
        }
        videoView = findViewById(R.id.videoview);
        videoNameView = findViewById(R.id.text_videoname);
        btnPlay = findViewById(R.id.btn_play);
        btnPause = findViewById(R.id.btn_pause);
        btnBackward = findViewById(R.id.btn_backward);
        btnForward = findViewById(R.id.btn_forward);
        btnDownload = findViewById(R.id.btn_download);
        btnShare = findViewById(R.id.btn_share);
        btnRepeat = findViewById(R.id.btn_Repeat);
        btnShuffle = findViewById(R.id.btn_Shuffle);
        seekBar = findViewById(R.id.seekBar_luminosite);
        txtCurrentDuration = findViewById(R.id.txt_current_duration);
        txtTotalDuration = findViewById(R.id.txt_total_duration);
        // Reads the static index, which the fallback above may have reset to 1, rather than the
        // position copy.
        videoId = VideoListActivity.videoList.get(VideoListActivity.position).link;
        Log.e("vidoe link check", videoId + "  completeeee");
        // The iframe fills the whole web view with the Drive preview for videoId. Its allow
        // attribute permits autoplay and encrypted media, and allowfullscreen lets the player go
        // full screen.
        String iframe = "<html><body><iframe width='100%' height='100%' src=\"https://drive.google.com/file/d/" + videoId +
                "/preview\" frameborder=\"0\" allow=\"autoplay; encrypted-media\" allowfullscreen></iframe></body></html>";
        webView = findViewById(R.id.webview);
        webView.setBackgroundDrawable(getResources().getDrawable(R.drawable.clrbg));
        // Cookies are accepted, including third-party ones from API 21 on, because the embedded
        // preview page comes from a different origin than the document passed to loadData.
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets the embedded player start media without a touch, matching the iframe's autoplay
        // permission.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setSupportMultipleWindows(true);
        settings.setEnableSmoothTransition(true);
        settings.setLoadsImagesAutomatically(true);
        // The plain WebViewClient set here is replaced by the HelloWebViewClient set a few lines
        // below; only the client set last is in effect.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebViewClient(new HelloWebViewClient(this));
        settings.setJavaScriptEnabled(true);
        // loadData passes the markup inline as text/html; the iframe then fetches the preview page
        // on its own.
        webView.loadData(iframe, "text/html", "utf-8");
        // This activity's onClick handles all eight control buttons, and its SeekBar callbacks
        // handle the seek bar.
        btnPlay.setOnClickListener(this);
        btnPause.setOnClickListener(this);
        btnBackward.setOnClickListener(this);
        btnForward.setOnClickListener(this);
        btnDownload.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnRepeat.setOnClickListener(this);
        btnShuffle.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        videoNameView.setText(videoName);
        mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        try {
            // Sets a 0 to 100 range and starts progressUpdater after 100 ms. The tracking-touch
            // callbacks later cancel and restart it.
            seekBar.setProgress(0);
            seekBar.setMax(100);
            this.handler.postDelayed(this.progressUpdater, 100);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // A separate Handler on the main looper runs DelayedStartRunnable, given this activity,
        // 4000 ms after creation. It is not posted on the handler field, so removeCallbacks on
        // that field does not cancel it.
        new Handler().postDelayed(new DelayedStartRunnable(this), 4000);

    }

    @Override
    public void onClick(View view) {
        // btn_share is handled before the switch. Every other id goes through the switch, and ids
        // with no case fall to default and are ignored.
        int id = view.getId();
        if (id != R.id.btn_share) {
            switch (id) {
                case R.id.btn_Repeat:
                    // Tapping repeat while it is on turns only repeat off. Tapping while it is off
                    // turns repeat on and shuffle off and swaps both icons, keeping the flags
                    // exclusive. The shuffle case below is the mirror image.
                    if (repeatOn) {
                        repeatOn = false;
                        btnRepeat.setImageResource(R.drawable.btn_repeat);
                        return;
                    }
                    repeatOn = true;
                    shuffleOn = false;
                    btnRepeat.setImageResource(R.drawable.btn_repeat_focused);
                    btnShuffle.setImageResource(R.drawable.btn_shuffle);
                    return;
                case R.id.btn_Shuffle:
                    if (shuffleOn) {
                        shuffleOn = false;
                        btnShuffle.setImageResource(R.drawable.btn_shuffle);
                        return;
                    }
                    shuffleOn = true;
                    repeatOn = false;
                    btnShuffle.setImageResource(R.drawable.btn_shuffle_focused);
                    btnRepeat.setImageResource(R.drawable.btn_repeat);
                    return;
                case R.id.btn_backward:
                    // Moves the shared index before relaunching, from the first video round to the
                    // last. The restarted activity reads the video from position; the intent's
                    // "video" extra follows it.
                    VideoListActivity.position = (VideoListActivity.position - 1 + VideoListActivity.videoList.size()) % VideoListActivity.videoList.size();
                    // With 5 videos at position 0, the index becomes (0 - 1 + 5) % 5 = 4. Adding
                    // the size before the modulo keeps the result non-negative, because Java's %
                    // takes the sign of the dividend. An empty list makes the modulo divide by
                    // zero and throw ArithmeticException.
                    videoId = VideoListActivity.videoList.get(VideoListActivity.position).link;
                    Log.e("backbuttonvideo", videoId);
                    // Writes the new entry's video field into this activity's intent.
                    // startActivity then relaunches with that same intent, so the next instance's
                    // launchIntent carries the matching file name.
                    getIntent().putExtra("video", VideoListActivity.videoList.get(VideoListActivity.position).video);
                    // finish() comes first and the relaunch follows, so this instance is replaced
                    // by a new one that reruns onCreate with the updated index.
                    finish();
                    startActivity(getIntent());
                    // Called right after startActivity, so these two animations apply to this
                    // switch.
                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                    return;
                case R.id.btn_download:
                    // The existence check uses videoFileName. When that file is found, an alert
                    // says so and nothing is downloaded.
                    String savedPath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + videoFileName;
                    if (!new File(savedPath).exists()) {
                        if (ContextCompat.checkSelfPermission(this,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // When offline, the tap does nothing and shows no message.
                            if (NetworkUtils.isOnline(this)) {
                                try {
                                    // DownloadTask ignores its argument. It shows a dialog on the
                                    // main thread and enqueues the download from a background
                                    // thread.
                                    new DownloadTask().execute("");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (Build.VERSION.SDK_INT >= 23) {
                            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, this.permissionRequestCode);
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("This Video file has already been downloaded");
                        builder.create().show();
                    }
                    return;
                case R.id.btn_forward:
                    // Same relaunch as backward, from the last video round to the first, but without
                    // the custom transition.
                    VideoListActivity.position = (VideoListActivity.position + 1) % VideoListActivity.videoList.size();
                    // With 5 videos at position 4, (4 + 1) % 5 = 0 returns to the first entry; an
                    // empty list divides by zero here as well.
                    videoId = VideoListActivity.videoList.get(VideoListActivity.position).link;
                    Log.e("nextbuttonvideo", videoId);
                    getIntent().putExtra("video", VideoListActivity.videoList.get(VideoListActivity.position).video);
                    finish();
                    startActivity(getIntent());
                    return;
                default:
                    return;
            }
        } else {
            Log.e("Clickonshare", "testing click on share");
            // Unlike the icons, the share button shows no dialog first; shareToWhatsapp then
            // checks and closes whatever dialog progressDialog holds.
            shareToWhatsapp(this.hostActivity);
        }
    }

    /**
     * Returns true on every path. A download started here reports its success or failure later,
     * from the checks that it posts.
     */
    public boolean shareToWhatsapp(Context context) {
        Log.e("sharebywhatsapp", "btn_share click check");
        if (ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Connectivity is checked against this activity rather than the context argument. When
            // offline, control falls through to the final return without a message.
            if (NetworkUtils.isOnline(this)) {
                String savedPath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + videoFileName;
                if (!new File(savedPath).exists()) {
                    try {
                        String folderPath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/";
                        File file = new File(folderPath);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        Log.e("Share click :", downloadUrl + "   check");
                        Uri uri = Uri.parse(downloadUrl);
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setTitle(videoFileName);
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The destination name comes from launchIntent's "video" extra, while the
                        // existence check above used videoFileName.
                        request.setDestinationInExternalPublicDir("/Radha Krishna/Video/", launchIntent.getStringExtra("video"));
                        Toast.makeText(context, launchIntent.getStringExtra("video") + "video is saved in " + Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/ folder", Toast.LENGTH_LONG).show();
                        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        long downloadId = downloadManager.enqueue(request);
                        DownloadManager.Query query = new DownloadManager.Query();
                        // Same 31 status mask and id filter as in the click handlers.
                        query.setFilterById(downloadId);
                        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED);
                        // check the download every 500 ms until it has finished or failed
                        handler.post(new Runnable() {
                            public void run() {
                                // If the first check reads status 1 or 2, it reposts itself for
                                // 500 ms later. The next check that reads 8 shares, and one that
                                // reads 16 toasts the failure; both return without reposting.
                                Cursor cursor = downloadManager.query(query);
                                if (cursor.moveToFirst()) {
                                    Log.i("FLAG", "Downloading");
                                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                    cursor.close();
                                    // On success, the dialog is closed before sharing so the chooser
                                    // is not covered. The return ends the checks.
                                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                        Log.i("FLAG", "done");
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        try {
                                            if (progressDialog.isShowing()) {
                                                progressDialog.hide();
                                            }
                                            // The doubled separator in this path resolves to the
                                            // same folder as the single one used in the branch for
                                            // an existing file.
                                            String sharePath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video//" + launchIntent.getStringExtra("video");
                                            shareVideoToApp(context, "video/*", sharePath, "com.whatsapp");
                                            return;
                                        } catch (Exception e) {
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            e.printStackTrace();
                                            Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    } else if (status == DownloadManager.STATUS_FAILED) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.hide();
                                        }
                                        Log.i("FLAG", "Fail");
                                        Toast.makeText(context, "failed downloading video ", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // still pending, running or paused: check again in 500 ms
                                    handler.postDelayed(this, 500);
                                } else {
                                    cursor.close();
                                }
                            }
                        });
                        // Returns true right after posting the first check, so the result says
                        // nothing about whether the download or share later succeeds.
                        return true;
                    } catch (Exception e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        e.printStackTrace();
                        return true;
                    }
                } else {
                    Log.e("Share click exist :", downloadUrl + "   check");
                    try {
                        // The file is already saved, so sharing starts at once; hide() closes any
                        // dialog the Whatsapp icon showed.
                        if (progressDialog.isShowing()) {
                            progressDialog.hide();
                        }
                        String sharePath = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + launchIntent.getStringExtra("video");
                        shareVideoToApp(context, "video/*", sharePath, "com.whatsapp");
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            // Requests both storage permissions with the shared request code; any dialog the
            // caller showed stays on screen.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, this.permissionRequestCode);
        }


        return true;
    }

    /**
     * Enqueues a download without tracking it. It creates the folder if needed, builds a request
     * from the static downloadUrl and videoFileName, and returns once DownloadManager has accepted
     * it. It reads only static fields and the system service, which is how DownloadTask can call
     * it from its background thread.
     */
    public static void startDownload(VideoViewActivity videoViewActivity) {
        File file = new File(Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/");
        if (!file.exists()) {
            file.mkdir();
        }
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(videoFileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // If setting the public destination throws, the exception is swallowed and the request is
        // enqueued without that destination.
        try {
            request.setDestinationInExternalPublicDir("/Radha Krishna/Video/", videoFileName);
        } catch (Exception e) {
        }
        DownloadManager downloadManager = (DownloadManager) videoViewActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is not kept, so nothing here follows the download. The system
        // notification set above shows when it completes.
        downloadManager.enqueue(request);
        Log.e("TAG", "startDownload_Url: " + request + "----" + downloadManager);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.onBackPressed, after ExitHandler.onExit runs.
        ExitHandler.onExit();
        finish();
    }

    /**
     * Performs the download button's work. onPreExecute toasts and shows a dialog on the main
     * thread, doInBackground calls startDownload on a worker thread, and onPostExecute or either
     * onCancelled closes the dialog.
     */
    @SuppressLint({"StaticFieldLeak"})
    private class DownloadTask extends AsyncTask<String, String, String> {
        private DownloadTask() {
        }

        @Override
        public void onPreExecute() {
            Toast.makeText(hostActivity, launchIntent.getStringExtra("video") + "video is saved in " + Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/ folder", Toast.LENGTH_LONG).show();
            // The new dialog replaces progressDialog, so the dismiss checks in this task's
            // callbacks act on this one.
            progressDialog = ProgressDialog.show(hostActivity, "Radhe Krishna Video Status", "Downloading...", true, true);
        }

        @Override
        public String doInBackground(String... params) {
            VideoViewActivity.startDownload(VideoViewActivity.this);
            // The "Executed" result is passed to onPostExecute, which does not read it.
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            // Runs once enqueue has returned, so the dialog closes when the request is queued, not
            // when the file is written.
            if (VideoViewActivity.this.progressDialog.isShowing()) {
                VideoViewActivity.this.progressDialog.dismiss();
            }
        }

        @Override
        public void onCancelled(String result) {
            // Both cancel callbacks dismiss the same dialog as onPostExecute, so a cancelled task
            // does not leave it showing.
            if (VideoViewActivity.this.progressDialog.isShowing()) {
                VideoViewActivity.this.progressDialog.dismiss();
            }
            super.onCancelled(result);
        }

        @Override
        public void onCancelled() {
            if (VideoViewActivity.this.progressDialog.isShowing()) {
                VideoViewActivity.this.progressDialog.dismiss();
            }
            super.onCancelled();
        }
    }

    /**
     * Shares the file at filePath, of type mimeType, to the app packageName.
     */
    public static void shareVideoToApp(Context context, String mimeType, String filePath, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            // FileProvider turns the file into a content URI under the app's provider authority.
            // getUriForFile throws IllegalArgumentException for a path outside the provider's
            // configured roots, and the catch below turns that into an "Error!" toast.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.jaltenor.radhekrishna.provider", new File(filePath)));
            intent.putExtra(Intent.EXTRA_TEXT, "More Video Download this app \n https://play.google.com/store/apps/details?id=com.jaltenor.radhekrishna");
            // setPackage limits the send to one app, and createChooser wraps the intent under the
            // "Share to" title.
            intent.setPackage(packageName);
            context.startActivity(Intent.createChooser(intent, "Share to"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the same intent as shareVideoToApp but without setPackage, so any app that handles
     * the type can be picked. It has no try block, so failures in getUriForFile or startActivity
     * propagate to the caller's catch.
     */
    public static void shareVideo(Context context, String mimeType, String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.jaltenor.radhekrishna.provider", new File(filePath)));
        intent.putExtra(Intent.EXTRA_TEXT, "More Video Download this app \n https://play.google.com/store/apps/details?id=com.jaltenor.radhekrishna");
        context.startActivity(Intent.createChooser(intent, "Share to"));
    }

    /**
     * Ignored; drags are handled only through the start and stop callbacks.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancels the pending progressUpdater so that it does not run while the user drags.
        this.handler.removeCallbacks(this.progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Removing before posting keeps at most one progressUpdater pending, even if a stop
        // arrives without a matching start.
        this.handler.removeCallbacks(this.progressUpdater);
        this.handler.postDelayed(this.progressUpdater, 100);
    }

    /**
     * onPause, onDestroy and onResume only call through to BaseActivity.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
