package com.jaltenor.radhekrishna;

import android.Manifest;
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
import app.videolist.player.DelayedStartTask;
import app.videolist.player.TapCenterTask;
import app.videolist.player.VideoWebViewClient;

import java.io.File;

/**
 * Serves as the click listener for the player buttons and as the seek bar listener; the four
 * social share buttons get their own anonymous listeners in onCreate instead.
 */
public class VideoViewActivity1 extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Posted 100 ms after onCreate and again when a seek bar drag ends; its run body is empty and
     * does not post itself again, so each post runs once and schedules nothing.
     */
    public Runnable progressUpdater = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
        }
    };
    /**
     * Only the MediaController anchor refers to this view in the class; what is shown on screen
     * plays inside webView.
     */
    public VideoView videoView;
    /**
     * Of these, only videoNameText is written here, with the title from the list entry.
     */
    public TextView videoNameText, currentDurationText, totalDurationText;
    /**
     * These buttons share onClick below; repeatButton and shuffleButton also show which of the two
     * modes is on through their image resource.
     */
    public ImageView playButton, pauseButton, backwardButton, forwardButton, downloadButton,
            shareButton, repeatButton, shuffleButton;
    /**
     * Given the range 0 to 100 in onCreate; its listener methods only cancel and re-post
     * progressUpdater.
     */
    public SeekBar seekBar;
    /**
     * Set from getIntent() in onCreate; its "video" extra is the file name under the public
     * Downloads directory, read by every existence check, download destination and share path
     * here.
     */
    public Intent intent;
    /**
     * The entry's name field, shown in videoNameText.
     */
    public String title;
    public MediaController mediaController;
    /**
     * Copied from VideoListActivity.position when onCreate runs and used for the title and
     * videoTitle lookups, while the other lookups read VideoListActivity.position directly.
     */
    public int videoPosition;
    /**
     * Mutually exclusive with repeatEnabled: turning either on in onClick turns the other off.
     */
    public boolean shuffleEnabled = false;
    public boolean repeatEnabled = false;
    public boolean downloadStarted = false;
    /**
     * Set to this in onCreate and passed as the Context when btn_share calls shareViaWhatsapp.
     */
    public Activity currentActivity;
    /**
     * Created during field initialization, so it binds to the Looper of the thread that constructs
     * the activity, the main thread; it runs progressUpdater and the download status checks.
     */
    public Handler handler = new Handler();
    public WebView webView;
    /**
     * The entry's link field, used as the Drive file id in both the download URL and the preview
     * iframe; forward and backward reassign it before the activity is relaunched.
     */
    public String driveFileId;
    /**
     * Static so the static startDownload can read it; every onCreate overwrites it, so it holds
     * the URL of the most recently created instance of this activity.
     */
    public static String downloadUrl;
    /**
     * The instance copy of the download URL built in onCreate from driveFileId.
     */
    public String downloadLink;
    /**
     * The entry's video field, set in onCreate and used as the DownloadManager request title,
     * which the download notification shows; static for the same reason as downloadUrl.
     */
    public static String videoTitle;
    /**
     * Replaced by a new dialog on each share or download click; every closing path checks
     * isShowing first, so a dialog that is already closed, was cancelled by the user or was never
     * shown is left alone.
     */
    public ProgressDialog progressDialog;
    /**
     * Passed as the request code to each requestPermissions call in this class.
     */
    public int permissionRequestCode = 297;

    public ProgressBar progressBar;
    public LinearLayout adsLayout;

    /**
     * Each has its own anonymous listener in onCreate that shows a dialog and defers the share by
     * 500 ms.
     */
    public ImageView instagramButton, whatsappButton, facebookButton, genericShareButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any findViewById call below, since those look up views in this layout.
        setContentView(R.layout.activity_video_view_demo);
        // Gives progressDialog a non-null value before any click; btn_share reaches
        // shareViaWhatsapp without showing a dialog, so its isShowing checks then see this unshown
        // instance and return false.
        progressDialog = new ProgressDialog(VideoViewActivity1.this);


        //get position of video
        videoPosition = VideoListActivity.position;
        Log.e("TAG-position", "onCreate: " + VideoListActivity.position);

        adsLayout = findViewById(R.id.linear_ads);

        // These reads index videoList by the current position before the guarded lookups further
        // down, so an out-of-range position throws IndexOutOfBoundsException here, before those
        // catch blocks are reached.
        Log.e("videodata-link", VideoListActivity.videoList.get(VideoListActivity.position).link);
        Log.e("videodata-id", VideoListActivity.videoList.get(VideoListActivity.position).id);
        Log.e("videodata-name", VideoListActivity.videoList.get(VideoListActivity.position).name);
        Log.e("videodata-video", VideoListActivity.videoList.get(VideoListActivity.position).video);
        Log.e("videodata-thumb", VideoListActivity.videoList.get(VideoListActivity.position).thumb);

        instagramButton = findViewById(R.id.insta);
        facebookButton = findViewById(R.id.facebook);
        whatsappButton = findViewById(R.id.whatsapp);
        genericShareButton = findViewById(R.id.share);
        // The link field is used as the Drive file id of the uc download URL: the id goes into the
        // query, followed by export=download.
        driveFileId = VideoListActivity.videoList.get(VideoListActivity.position).link;
        // The id is joined in as it is, with no encoding, so it has to be URL-safe already.
        downloadLink = "https://drive.google.com" + "/" + "uc?id=" + driveFileId + "&export=download";
        // Copied into the static field so startDownload and the share paths read the same URL.
        downloadUrl = downloadLink;
        Log.e("uripath", downloadUrl);
        // The parsed Uri is not kept; each download path parses downloadUrl again.
        Uri.parse(downloadUrl);

        //instaclick

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("click insta", "insta");

                // The dialog is indeterminate and cancelable, so the user can close it with back
                // while the download and its status checks go on; later dismiss calls are all
                // guarded by isShowing.
                progressDialog = ProgressDialog.show(VideoViewActivity1.this, "Radhe Krishna Video Status", "Instagram Share", true, true);
                // Delayed 500 ms so the dialog can draw before the work below starts on the same
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only WRITE_EXTERNAL_STORAGE is checked, though both storage permissions
                        // are requested below; below API 23 a missing permission leads to no
                        // branch at all and the dialog stays up.
                        if (ContextCompat.checkSelfPermission(VideoViewActivity1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // When offline no branch runs and nothing dismisses the dialog, so it
                            // stays up until the user cancels it.
                            if (NetworkUtils.isOnline(VideoViewActivity1.this)) {

                                // The path is the external storage root, then Downloads, then the
                                // "video" extra; with an extra of clip1.mp4 it ends in
                                // /Download/clip1.mp4, the same place
                                // setDestinationInExternalPublicDir writes below, so a later tap
                                // finds the file and shares it at once. If the extra is absent,
                                // getStringExtra returns null and the path ends in the text null.
                                if (!new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + intent.getStringExtra("video")).exists()) {
                                    try {

                                        final Uri uri = Uri.parse(downloadUrl);
                                        // Create request for android download manager
                                        DownloadManager.Request request = new DownloadManager.Request(uri);
                                        request.setTitle(videoTitle);
                                        // Lets the media scanner index the file once it is saved,
                                        // so it shows up in media apps.
                                        request.allowScanningByMediaScanner();
                                        // Keeps the system notification visible while downloading
                                        // and after completion.
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                                        // set destination
                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, intent.getStringExtra("video"));
                                        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                        // The returned id is the only handle on this download; the
                                        // query below and every status check use it.
                                        long downloadId = manager.enqueue(request);
                                        DownloadManager.Query query = new DownloadManager.Query();
                                        // Narrowed to the id returned by enqueue, so the row read
                                        // below is the download just queued, not an earlier one.
                                        query.setFilterById(downloadId);
                                        // The five statuses are bit flags ORed together and cover
                                        // every DownloadManager status, so this filter passes any
                                        // row with the id above and only the id narrows the
                                        // result.
                                        query.setFilterByStatus(
                                                DownloadManager.STATUS_PAUSED |
                                                        DownloadManager.STATUS_PENDING |
                                                        DownloadManager.STATUS_RUNNING |
                                                        DownloadManager.STATUS_SUCCESSFUL |
                                                        DownloadManager.STATUS_FAILED
                                        );

                                        // wait until the download has finished or failed
                                        handler.post(new Runnable() {
                                            // Captures manager and query, both effectively final
                                            // locals, so each repeated check reuses them.
                                            @Override
                                            public void run() {
                                                // Each check runs on the UI thread and returns at
                                                // once. Pending, running and paused rows post the
                                                // next check; a finished, failed or removed download
                                                // ends them.
                                                Cursor cursor = manager.query(query);
                                                // moveToFirst is false when no row matches, as after
                                                // the download is removed from the system list; then
                                                // the cursor is closed, no check is posted and the
                                                // dialog is left as it is.
                                                if (cursor.moveToFirst()) {

                                                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                                                    // The status is read before the cursor closes, so
                                                    // the switch needs no open cursor and no branch has
                                                    // to close it.
                                                    int status = cursor.getInt(columnIndex);
                                                    cursor.close();
                                                    switch (status) {
                                                        // Success dismisses the dialog before sharing, so
                                                        // the share sheet is not covered by it.
                                                        case DownloadManager.STATUS_SUCCESSFUL:
                                                            if (progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                            }
                                                            try {
                                                                // After the dismiss just above, isShowing is false
                                                                // here, so this check does nothing on this path.
                                                                if (progressDialog.isShowing()) {
                                                                    progressDialog.dismiss();
                                                                }
                                                                Log.e("  path movie", Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + intent.getStringExtra("video") + "  000");
                                                                // shareVideoToPackage catches its own exceptions and
                                                                // shows its own toast, so this catch only sees
                                                                // exceptions thrown while building its arguments.
                                                                shareVideoToPackage(VideoViewActivity1.this, "video/*", Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + intent.getStringExtra("video"), "com.instagram.android");
                                                            } catch (Exception e) {
                                                                if (progressDialog.isShowing()) {
                                                                    progressDialog.dismiss();
                                                                }
                                                                e.printStackTrace();
                                                                Toast.makeText(VideoViewActivity1.this, "Error!", Toast.LENGTH_SHORT).show();
                                                            }

                                                            // Returning ends the checks.
                                                            return;
                                                        // The dialog closes and a toast reports the failure;
                                                        // nothing is shared and no further check is posted.
                                                        case DownloadManager.STATUS_FAILED:
                                                            if (progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                            }
                                                            Toast.makeText(VideoViewActivity1.this, "failed downloading video ", Toast.LENGTH_SHORT).show();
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
                                        // An exception while enqueuing closes the dialog with
                                        // no toast. The user sees nothing further.
                                        if (progressDialog.isShowing()) {
                                            // Covers exceptions from building or enqueuing the
                                            // request, such as the IllegalStateException that
                                            // setDestinationInExternalPublicDir throws when the
                                            // Downloads directory cannot be found or created.
                                            progressDialog.dismiss();
                                        }
                                        e.printStackTrace();
                                    }


                                } else {
                                    //when file exists
                                    try {
                                        // The file was downloaded before, so the dialog closes and
                                        // sharing starts at once, without any network use.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        shareVideoToPackage(VideoViewActivity1.this, "video/*", Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + intent.getStringExtra("video"), "com.instagram.android");
                                    } catch (Exception e) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        e.printStackTrace();
                                        Toast.makeText(VideoViewActivity1.this, "Error!", Toast.LENGTH_SHORT).show();
                                    }

                                }


                            }

                        } else if (Build.VERSION.SDK_INT >= 23) {
                            // Nothing waits for the answer here: the runnable ends after asking,
                            // with the dialog still showing, and the user taps the button again to
                            // retry.
                            ActivityCompat.requestPermissions(VideoViewActivity1.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                    }, permissionRequestCode);
                        }

                    }
                }, 500);

            }
        });


        //whatsappclick
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a dialog first and, after 500 ms, runs shareViaWhatsapp, which does the
                // checks, download and share that the other two listeners do inline.
                progressDialog = ProgressDialog.show(VideoViewActivity1.this, "Radhe Krishna Video Status", "Whatsapp Share", true, true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The boolean result is not used here.
                        shareViaWhatsapp(VideoViewActivity1.this);
                    }
                }, 500);

            }
        });

        //fbclick
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(VideoViewActivity1.this, "Radhe Krishna Video Status", "Facebook Share", true, true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same permission, network, file and download flow as the instagramButton
                        // listener; only the package handed to shareVideoToPackage differs.
                        if (ContextCompat.checkSelfPermission(VideoViewActivity1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (NetworkUtils.isOnline(VideoViewActivity1.this)) {

                                if (!new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + intent.getStringExtra("video")).exists()) {
                                    try {

                                        final Uri uri = Uri.parse(downloadUrl);
                                        // Create request for android download manager
                                        DownloadManager.Request request = new DownloadManager.Request(uri);
                                        request.setTitle(videoTitle);
                                        request.allowScanningByMediaScanner();
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                                        // set destination
                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, intent.getStringExtra("video"));
                                        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                        long downloadId = manager.enqueue(request);
                                        DownloadManager.Query query = new DownloadManager.Query();
                                        // As in the instagramButton listener, filtering by this id
                                        // keeps every check on the download queued here.
                                        query.setFilterById(downloadId);
                                        query.setFilterByStatus(
                                                DownloadManager.STATUS_PAUSED |
                                                        DownloadManager.STATUS_PENDING |
                                                        DownloadManager.STATUS_RUNNING |
                                                        DownloadManager.STATUS_SUCCESSFUL |
                                                        DownloadManager.STATUS_FAILED
                                        );

                                        // wait until the download has finished or failed
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Cursor cursor = manager.query(query);
                                                if (cursor.moveToFirst()) {

                                                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                                                    int status = cursor.getInt(columnIndex);
                                                    cursor.close();
                                                    switch (status) {
                                                        case DownloadManager.STATUS_SUCCESSFUL:
                                                            if (progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                            }
                                                            try {
                                                                if (progressDialog.isShowing()) {
                                                                    progressDialog.dismiss();
                                                                }
                                                                // Sends the file to the given package only; this
                                                                // call and the one in the file-exists branch are the
                                                                // only places where this listener differs from the
                                                                // instagramButton one.
                                                                shareVideoToPackage(VideoViewActivity1.this, "video/*", Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + intent.getStringExtra("video"), "com.facebook.katana");
                                                            } catch (Exception e) {
                                                                if (progressDialog.isShowing()) {
                                                                    progressDialog.dismiss();
                                                                }
                                                                e.printStackTrace();
                                                                Toast.makeText(VideoViewActivity1.this, "Error!", Toast.LENGTH_SHORT).show();
                                                            }

                                                            return;
                                                        case DownloadManager.STATUS_FAILED:
                                                            if (progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                            }
                                                            Toast.makeText(VideoViewActivity1.this, "failed downloading video ", Toast.LENGTH_SHORT).show();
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
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        e.printStackTrace();
                                    }


                                } else {
                                    //when file exists
                                    try {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        shareVideoToPackage(VideoViewActivity1.this, "video/*", Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + intent.getStringExtra("video"), "com.facebook.katana");
                                    } catch (Exception e) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        e.printStackTrace();
                                        Toast.makeText(VideoViewActivity1.this, "Error!", Toast.LENGTH_SHORT).show();
                                    }

                                }


                            }

                        } else if (Build.VERSION.SDK_INT >= 23) {

                            ActivityCompat.requestPermissions(VideoViewActivity1.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                    }, permissionRequestCode);
                        }


                    }
                }, 500);

            }
        });


        //share generic
        genericShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other share buttons this one lets the user pick any app, through
                // shareVideoChooser.
                progressDialog = ProgressDialog.show(VideoViewActivity1.this, "Radhe Krishna Video Status", "Please Wait", true, true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ContextCompat.checkSelfPermission(VideoViewActivity1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (NetworkUtils.isOnline(VideoViewActivity1.this)) {

                                // An existing file goes straight to the chooser; otherwise it is
                                // downloaded first and offered when the download succeeds.
                                if (!new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + intent.getStringExtra("video")).exists()) {
                                    try {

                                        final Uri uri = Uri.parse(downloadUrl);
                                        // Create request for android download manager
                                        DownloadManager.Request request = new DownloadManager.Request(uri);
                                        request.setTitle(videoTitle);
                                        request.allowScanningByMediaScanner();
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                                        // set destination
                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, intent.getStringExtra("video"));
                                        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                        long downloadId = manager.enqueue(request);
                                        DownloadManager.Query query = new DownloadManager.Query();
                                        query.setFilterById(downloadId);
                                        query.setFilterByStatus(
                                                DownloadManager.STATUS_PAUSED |
                                                        DownloadManager.STATUS_PENDING |
                                                        DownloadManager.STATUS_RUNNING |
                                                        DownloadManager.STATUS_SUCCESSFUL |
                                                        DownloadManager.STATUS_FAILED
                                        );

                                        // wait until the download has finished or failed
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Cursor cursor = manager.query(query);
                                                if (cursor.moveToFirst()) {

                                                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                                                    int status = cursor.getInt(columnIndex);
                                                    cursor.close();
                                                    switch (status) {
                                                        case DownloadManager.STATUS_SUCCESSFUL:
                                                            if (progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                            }
                                                            try {
                                                                if (progressDialog.isShowing()) {
                                                                    // hide() is not reached after the dismiss above,
                                                                    // since isShowing is then false.
                                                                    progressDialog.hide();
                                                                }
                                                                // shareVideoChooser has no catch of its own, so a
                                                                // FileProvider error for a path outside the
                                                                // provider's roots, or an ActivityNotFoundException,
                                                                // ends in this catch and the "Error!" toast.
                                                                shareVideoChooser(VideoViewActivity1.this, "video/*", Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + intent.getStringExtra("video"));
                                                            } catch (Exception e) {
                                                                if (progressDialog.isShowing()) {
                                                                    progressDialog.dismiss();
                                                                }
                                                                e.printStackTrace();
                                                                Toast.makeText(VideoViewActivity1.this, "Error!", Toast.LENGTH_SHORT).show();
                                                            }

                                                            return;
                                                        case DownloadManager.STATUS_FAILED:
                                                            if (progressDialog.isShowing()) {
                                                                // hide() makes the dialog invisible without
                                                                // dismissing it; isShowing then returns false, so
                                                                // later checks treat it as closed.
                                                                progressDialog.hide();
                                                            }
                                                            Toast.makeText(VideoViewActivity1.this, "failed downloading video ", Toast.LENGTH_SHORT).show();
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
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        e.printStackTrace();
                                    }


                                } else {
                                    //when file exists
                                    try {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        // Any exception from shareVideoChooser reaches the catch
                                        // below, since that method does not catch.
                                        shareVideoChooser(VideoViewActivity1.this, "video/*", Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + intent.getStringExtra("video"));
                                    } catch (Exception e) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        e.printStackTrace();
                                        Toast.makeText(VideoViewActivity1.this, "Error!", Toast.LENGTH_SHORT).show();
                                    }

                                }


                            }

                        } else if (Build.VERSION.SDK_INT >= 23) {

                            ActivityCompat.requestPermissions(VideoViewActivity1.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                    }, permissionRequestCode);
                        }


                    }
                }, 500);

            }
        });


        // check if we have connection
        StrictMode.ThreadPolicy policy = new
                StrictMode.ThreadPolicy.Builder().permitAll().build();
        // Lifts the thread policy for the UI thread, so the file checks and DownloadManager
        // checks done for the click handlers are not flagged as disk or network work on the main
        // thread.
        StrictMode.setThreadPolicy(policy);
        // This check only warns; onCreate goes on and loads the page below either way.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which the null test
        // below treats as offline.
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (!isConnected) {
            Toast.makeText(VideoViewActivity1.this, "Please Connect to Internet", Toast.LENGTH_LONG).show();
        }

        currentActivity = this;

        progressBar = findViewById(R.id.progrss);

        // get intent
        intent = getIntent();

        // get video name from the list
        try {
            // On an exception the position resets to 1 and the activity relaunches with the same
            // intent; finish() does not end this method, so onCreate keeps running afterwards with
            // title left null.
            title = VideoListActivity.videoList.get(videoPosition).name;
        } catch (Exception e) {
            VideoListActivity.position = 1;
            finish();
            startActivity(getIntent());
        }

        // get download title from the list

        try {
            // The same fallback guards the download title; if this lookup throws, the static
            // videoTitle keeps the value an earlier instance stored.
            videoTitle = VideoListActivity.videoList.get(videoPosition).video;

        } catch (Exception e) {
            VideoListActivity.position = 1;
            finish();
            startActivity(getIntent());
        }

        // find views
        videoView = findViewById(R.id.videoview);

        videoNameText = findViewById(R.id.text_videoname);
        playButton = findViewById(R.id.btn_play);
        pauseButton = findViewById(R.id.btn_pause);
        backwardButton = findViewById(R.id.btn_backward);
        forwardButton = findViewById(R.id.btn_forward);
        downloadButton = findViewById(R.id.btn_download);
        shareButton = findViewById(R.id.btn_share);
        repeatButton = findViewById(R.id.btn_Repeat);
        shuffleButton = findViewById(R.id.btn_Shuffle);
        seekBar = findViewById(R.id.seekBar_luminosite);
        currentDurationText = findViewById(R.id.txt_current_duration);
        totalDurationText = findViewById(R.id.txt_total_duration);


        // html page embedding the Drive preview of the video
        driveFileId = VideoListActivity.videoList.get(VideoListActivity.position).link;
        // Reads VideoListActivity.position rather than videoPosition; after a fallback above has
        // set the position to 1, this reads index 1 while videoPosition keeps the old index.
        Log.e("vidoe link check", driveFileId + "  completeeee");
        // The iframe fills the page and allows autoplay and fullscreen; the page has no other
        // content.
        String data = "<html><body>" +
                "<iframe width='100%' height='100%' src=\"" + "https://drive.google.com" + "/file" + "/" + "d" + "/"
                + driveFileId + "/preview\" frameborder=\"0\" allow=\"autoplay; encrypted-media\" allowfullscreen></iframe>" +
                "</body></html>";

        webView = findViewById(R.id.webview);
        webView.setBackgroundDrawable(getResources().getDrawable(R.drawable.clrbg));
        // Cookies are enabled for the WebView, and on API 21 and up third-party cookies as well,
        // because the preview is loaded in an iframe inside the page passed to loadData.
        CookieManager.getInstance().setAcceptCookie(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets the embedded player start media without a tap, which the allow="autoplay" attribute
        // on the iframe also requests.
        settings.setMediaPlaybackRequiresUserGesture(false);

        // With multiple windows on, a page's request for a new window goes to
        // WebChromeClient.onCreateWindow, and the plain WebChromeClient set below opens none.
        settings.setSupportMultipleWindows(true);
        settings.setEnableSmoothTransition(true);
        settings.setLoadsImagesAutomatically(true);


        // This plain client is replaced straight away by the setWebViewClient call that passes
        // VideoWebViewClient; only the last call made is in effect.
        final WebViewClient webViewClient = new WebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // Receives this activity; as the last client set, it gets the page's navigation callbacks.
        webView.setWebViewClient(new VideoWebViewClient(this));

        settings.setJavaScriptEnabled(true);
        // loadData uses the string itself as the page, so the outer page makes no network request;
        // only the iframe source is fetched.
        webView.loadData(data, "text/html", "utf-8");

        // onclicklistener
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        backwardButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        shuffleButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);

        // show the video name
        videoNameText.setText(title);

        // set mediacontroller to videoview
        mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);

        // set the seekbar parameters
        try {
            seekBar.setProgress(0);
            seekBar.setMax(100);
            // First post of progressUpdater; the seek bar listeners below cancel it and post it
            // again.
            handler.postDelayed(progressUpdater, 100);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        } catch (IllegalStateException e) {
            e.printStackTrace();

        }
        // A fresh Handler on the main thread runs DelayedStartTask with this activity 4000 ms
        // after onCreate, once the page load has begun.
        new Handler().postDelayed(new DelayedStartTask(this), 4000);

    }

    // simulate a tap in the middle of the web view
    public static void tapCenter(VideoViewActivity1 activity, WebView webView) {
        // Builds a down and an up event at the WebView's centre, taken in its parent's coordinates
        // from getLeft and getTop, and posts TapCenterTask with both. Example: left 0 and width
        // 1081 give 1081 / 2 = 540 by integer division, so x is 540.0.
        long downTime = SystemClock.uptimeMillis();
        float x = webView.getLeft() + webView.getWidth() / 2;
        float y = webView.getTop() + webView.getHeight() / 2;
        // Both events carry the same downTime and an eventTime 100 ms later.
        long eventTime = downTime + 100;
        MotionEvent downEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up event is 10 pixels right of and 10 pixels below the down event.
        MotionEvent upEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_UP, x + 10.0f, y + 10.0f, 0);
        // post defers TapCenterTask to the WebView's message queue, so it runs after the current
        // main-thread work, such as a layout pass.
        webView.post(new TapCenterTask(activity, webView, downEvent, upEvent));
    }

    // simulate a tap in the middle of the web view
    public static void tapCenterDelayed(VideoViewActivity1 activity, WebView webView) {
        // Same event pair as tapCenter, handed to TapCenterTask as well.
        long downTime = SystemClock.uptimeMillis();
        // No extra delay is added here: like tapCenter, the task runs as soon as the WebView's
        // queue reaches it.
        float x = webView.getLeft() + webView.getWidth() / 2;
        float y = webView.getTop() + webView.getHeight() / 2;
        long eventTime = downTime + 100;
        MotionEvent downEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent upEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_UP, x + 10.0f, y + 10.0f, 0);
        webView.post(new TapCenterTask(activity, webView, downEvent, upEvent));
    }

    // share video to whatsapp
    public boolean shareViaWhatsapp(Context context) {
        // Does the permission, network, file and download steps that the instagramButton listener
        // does inline. It uses context for the permission check, the DownloadManager service, the
        // toasts and the share, while requestPermissions and the network check use this activity.
        Log.e("sharebywhatsapp", "btn_share click check");
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (NetworkUtils.isOnline(this)) {

                if (!new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + intent.getStringExtra("video")).exists()) {
                    try {

                        final Uri uri = Uri.parse(downloadUrl);
                        // Create request for android download manager
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setTitle(videoTitle);
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                        // set destination

                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, intent.getStringExtra("video"));
                        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        long downloadId = manager.enqueue(request);
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(downloadId);
                        query.setFilterByStatus(
                                DownloadManager.STATUS_PAUSED |
                                        DownloadManager.STATUS_PENDING |
                                        DownloadManager.STATUS_RUNNING |
                                        DownloadManager.STATUS_SUCCESSFUL |
                                        DownloadManager.STATUS_FAILED
                        );

                        // wait until the download has finished or failed
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Same status checks as the share listeners, with FLAG log lines
                                // added at each stage.
                                Cursor cursor = manager.query(query);
                                if (cursor.moveToFirst()) {
                                    Log.i("FLAG", "Downloading");

                                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                                    int status = cursor.getInt(columnIndex);
                                    cursor.close();

                                    switch (status) {
                                        case DownloadManager.STATUS_SUCCESSFUL:
                                            Log.i("FLAG", "done");
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            try {
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                                shareVideoToPackage(context, "video/*", Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + intent.getStringExtra("video"), "com.whatsapp");
                                            } catch (Exception e) {
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                                e.printStackTrace();
                                                Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                                            }

                                            return;
                                        case DownloadManager.STATUS_FAILED:
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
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
                    } catch (Exception e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        e.printStackTrace();
                    }


                } else {
                    //when file exists
                    Log.e("Share click exist :", downloadUrl + "   check");

                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The file is already present, so the dialog closes and the share starts
                        // without a download.
                        shareVideoToPackage(context, "video/*", Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + intent.getStringExtra("video"), "com.whatsapp");
                    } catch (Exception e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        e.printStackTrace();
                        Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                    }

                }


            }

        } else if (Build.VERSION.SDK_INT >= 23) {

            ActivityCompat.requestPermissions(VideoViewActivity1.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                    }, permissionRequestCode);
        }


        // True on every path: a download started here reports its success or failure later, from
        // the checks posted above.
        return true;
    }

    // share video to a given app

    public static void shareVideoToPackage(Context context, String mimeType, String filePath, String packageName) {
        // Sends the file at filePath through ACTION_SEND to the app named by packageName only,
        // with a content Uri from FileProvider under the app's provider authority and a promotion
        // text; any exception is logged and shown as an "Error!" toast.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            File file = new File(filePath);
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // the provider is configured for, and the catch below turns that into the toast.
            Uri contentUri = FileProvider.getUriForFile(context, "com.jaltenor.radhekrishna.provider", file);
            // Exceptions in this method are caught here and show the same "Error!" toast as the
            // callers' catch blocks.
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.putExtra(Intent.EXTRA_TEXT, "More Video Download this app \n https://play.google.com/store/apps/details?id=com.jaltenor.radhekrishna");
            // setPackage limits the send to that one app, so the chooser around it shows only that
            // app's targets.
            intent.setPackage(packageName);
            context.startActivity(Intent.createChooser(intent, "Share to"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
        }
    }

    // generic share
    public static void shareVideoChooser(Context context, String mimeType, String filePath) {
        // Works like shareVideoToPackage but without setPackage, so the chooser offers every app
        // that accepts the MIME type, and without a catch, so exceptions reach the caller.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(mimeType);
        File file = new File(filePath);
        Uri contentUri = FileProvider.getUriForFile(context, "com.jaltenor.radhekrishna.provider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "More Video Download this app \n https://play.google.com/store/apps/details?id=com.jaltenor.radhekrishna");
        context.startActivity(Intent.createChooser(shareIntent, "Share to"));
    }


    // onclick listener
    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // Unlike the whatsappButton listener, this calls shareViaWhatsapp at once, with no
            // dialog and no 500 ms delay.
            case R.id.btn_share:
                Log.e("Clickonshare", "testing click on share");
                shareViaWhatsapp(currentActivity);
                break;
            case R.id.btn_download:

                // The path is built as in the share paths: external storage root, Downloads, then
                // the "video" extra.
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(Environment.getExternalStorageDirectory())
                        .append("/")
                        .append(Environment.DIRECTORY_DOWNLOADS)
                        .append("/")
                        .append(intent.getStringExtra("video"));
                String path = pathBuilder.toString();
                if (!new File(path).exists()) {

                    // Shown before the permission check, so when the permission is missing or the
                    // device is offline it stays up until cancelled.
                    progressDialog = ProgressDialog.show(this, "Radhe Krishna Video Status", "Downloading...", true, true);


                    if (ActivityCompat.checkSelfPermission(VideoViewActivity1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (NetworkUtils.isOnline(VideoViewActivity1.this)) {
                            try {
                                // The try only covers starting the task; an exception inside
                                // doInBackground is thrown on the background thread and is not
                                // caught here.
                                new DownloadTask().execute("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        ActivityCompat.requestPermissions(VideoViewActivity1.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                }, permissionRequestCode);


                    }

                } else {
                    // A file already at the path skips the download and shows this notice instead.
                    AlertDialog.Builder builder = new AlertDialog.Builder(VideoViewActivity1.this);
                    builder.setMessage("This Video file has already been downloaded");
                    builder.create().show();
                }
                break;
            // Turning repeat on also turns shuffle off and resets its image; turning repeat off
            // leaves shuffle as it is.
            case R.id.btn_Repeat:
                //repeat the video
                if (repeatEnabled == false) {
                    repeatEnabled = true;
                    shuffleEnabled = false;   // can't use shuffle and repeat at the same time
                    repeatButton.setImageResource(R.drawable.btn_repeat_focused);
                    shuffleButton.setImageResource(R.drawable.btn_shuffle);

                } else {
                    repeatEnabled = false;
                    repeatButton.setImageResource(R.drawable.btn_repeat);
                }
                break;
            // Mirrors the repeat case: turning shuffle on turns repeat off.
            case R.id.btn_Shuffle:
                // shuffle the video
                if (shuffleEnabled == false) {
                    shuffleEnabled = true;
                    repeatEnabled = false;
                    shuffleButton.setImageResource(R.drawable.btn_shuffle_focused);
                    repeatButton.setImageResource(R.drawable.btn_repeat);
                } else {
                    shuffleEnabled = false;
                    shuffleButton.setImageResource(R.drawable.btn_shuffle);
                }
                break;
            // Moves to the next entry and relaunches this activity. Example: with 10 videos,
            // position 9 becomes (9 + 1) % 10 = 0.
            case R.id.btn_forward:
                // choose next video
                // Past the last video it wraps around to the first.
                VideoListActivity.position = (VideoListActivity.position + 1) % VideoListActivity.videoList.size();
                driveFileId = VideoListActivity.videoList.get(VideoListActivity.position).link;
                Log.e("nextbuttonvideo", driveFileId);
                // The recreated activity gets the same intent with its "video" extra, used as the
                // download and share file name, set to the new position's file.
                getIntent().putExtra("video", VideoListActivity.videoList.get(VideoListActivity.position).video);
                // finish() then startActivity(getIntent()) creates a new instance whose onCreate
                // reads the updated VideoListActivity.position; in this instance the driveFileId
                // set above only reaches the log.
                finish();
                startActivity(getIntent());

                break;
            // Adding the list size keeps the left side of % non-negative, since Java's % takes the
            // sign of the dividend. Example: with 10 videos, position 0 gives (0 - 1 + 10) % 10 =
            // 9.
            case R.id.btn_backward:
                // choose previous video
                // Before the first video it wraps around to the last.
                VideoListActivity.position = (VideoListActivity.position - 1 + VideoListActivity.videoList.size()) % VideoListActivity.videoList.size();
                // As with forward, the activity is recreated on the new position with the same
                // intent, its "video" extra set to the new file.
                driveFileId = VideoListActivity.videoList.get(VideoListActivity.position).link;
                Log.e("backbuttonvideo", driveFileId);
                getIntent().putExtra("video", VideoListActivity.videoList.get(VideoListActivity.position).video);
                finish();
                startActivity(getIntent());
                // Called right after startActivity, so these animations apply to this switch; the
                // forward case uses the default transition.
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

                break;
        }

    }


    // restart the progress updates
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Removing the callback first leaves at most one pending copy of progressUpdater before
        // the new post.
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancels pending progress updates while the user drags the thumb.
        handler.removeCallbacks(progressUpdater);
    }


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


    /**
     * Inner, non-static task, so it holds this activity and uses its progressDialog.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {

        /**
         * Runs on the UI thread once doInBackground returns, which happens as soon as the request
         * is queued and not when the download finishes; the system notification reports
         * completion.
         */
        @Override
        public void onPostExecute(String result) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onPreExecute() {

        }

        /**
         * Runs startDownload off the UI thread; the returned text reaches onPostExecute, which
         * ignores it.
         */
        @Override
        public String doInBackground(String... params) {
            startDownload(VideoViewActivity1.this);
            return "Executed";
        }

        @Override
        public void onCancelled() {
            // Both cancellation callbacks close the dialog; nothing in this class cancels the
            // task.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            super.onCancelled();
        }

        @Override
        public void onCancelled(String result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            super.onCancelled(result);
        }
    }

    /**
     * Static so DownloadTask can call it with the activity; it reads the static downloadUrl and
     * videoTitle, so it enqueues whatever the latest onCreate stored.
     */
    public static void startDownload(VideoViewActivity1 activity) {

        Uri url = Uri.parse(downloadUrl);

        DownloadManager.Request request = new DownloadManager.Request(url);
        request.setTitle(videoTitle);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        try {
            // An exception here is dropped and the request is still enqueued without a
            // destination, so DownloadManager keeps the file in its default location, where the
            // Downloads path check will not find it.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, activity.intent.getStringExtra("video"));
        } catch (Exception e) {
        }
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned by enqueue is not kept; unlike the share paths, nothing checks on this
        // download.
        manager.enqueue(request);
        Log.e("TAG", "startDownload_Url: " + request + "----" + manager);
    }

    @Override
    public void onBackPressed() {
        // Calls ExitHandler.onExit() and then finishes, without calling super.onBackPressed().
        ExitHandler.onExit();
        VideoViewActivity1.this.finish();
    }
}
