/*
 * RecyclerView adapter that mixes video rows with native ad rows. rowItems decides each position's
 * type: an entry equal to "ad" gives type 1 (ad row), and anything else gives type 0 (video row).
 * A video row reads its data from videos at the same position. Ad rows build a new AdLoader on
 * every bind, using the "Gnative" preference as the unit id. Video rows set their share, card and
 * download handlers inline. The share handler downloads through DownloadManager and polls until it
 * can pass the file to a share chooser. getItemCount comes from videos, so rowItems needs at least
 * that many entries.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.NetworkUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.jaltenor.radhekrishna.R;
import com.jaltenor.radhekrishna.TemplateView;
import com.jaltenor.radhekrishna.VideoListActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoWithAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This field is static and rewritten on every video bind, so it holds the last bound row's
     * URL.
     */
    public static String currentUrl;
    public List<VideoItem> videos = new ArrayList<>();
    /**
     * Set in onCreateViewHolder, so it is null until the first holder is created. onBindViewHolder
     * reads the ad unit id through it, which works because RecyclerView creates a holder before it
     * binds one.
     */
    public AppPreferences prefs;

    /**
     * One entry per position. Only whether an entry equals the string "ad" is ever checked.
     */
    public List<Object> rowItems;
    public Context context;
    /**
     * Passed to ActivityCompat.requestPermissions from both the share and download taps, so the
     * activity's permission result callback sees the same code for either one.
     */
    public int requestCode = 297;

    /**
     * adMobBannerId is accepted but not stored. Both lists are kept by reference.
     */
    public VideoWithAdsAdapter(Context context, List<VideoItem> videos, String adMobBannerId, List<Object> rowItems) {
        this.context = context;
        this.videos = videos;

        this.rowItems = rowItems;
    }

    @Override
    public int getItemViewType(int position) {

        Object recyclerViewItem = rowItems.get(position);

        // equals is called on the entry itself, so a null entry in rowItems throws a
        // NullPointerException here.
        if (recyclerViewItem.equals("ad")) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context.getSharedPreferences("demo", Context.MODE_PRIVATE).edit();
        context.getSharedPreferences("Count", Context.MODE_PRIVATE).edit();
        // Replaced by a new AppPreferences each time a view holder is created. Binds read
        // whichever instance was created last.
        prefs = new AppPreferences(context);

        // Any viewType other than 1 inflates a video row, including 0 from getItemViewType.
        if (viewType != 1) {
            // Video item row
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_latest_activity, parent, false);
            return new VideoItemViewHolder(v);
        }
        // Native ad row
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
        return new AdViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The type is recomputed from rowItems rather than read from the holder. It must match the
        // type used when the holder was created, or the casts below throw ClassCastException.
        int viewType = getItemViewType(position);

       if (viewType == 1) {
            TemplateView templateView = ((AdViewHolder) holder).templateView;
            // Read again on every ad bind, so a changed preference takes effect from the next ad
            // row bound.
            String nativeAdUnitId = prefs.preferences.getString("Gnative", "");

            // Build the native ad loader and request an ad
            // A new loader and a new ad request are built every time an ad row is bound. Scrolling
            // an ad row back into view therefore requests a fresh ad.
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, nativeAdUnitId);

            // The listener makes the TemplateView visible only when an ad arrives, so a load that
            // never delivers leaves the view as inflated.
            NativeAdListener nativeAdListener = new NativeAdListener(this, templateView);
            adLoaderBuilder.forUnifiedNativeAd(nativeAdListener);

            NativeAdEventListener adListener = new NativeAdEventListener(this);
            adLoaderBuilder.withAdListener(adListener);

            NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
            adLoaderBuilder.withNativeAdOptions(adOptions);

            AdLoader adLoader = adLoaderBuilder.build();

            // loadAd returns at once. The ad arrives later through nativeAdListener, which writes
            // into the templateView captured during this bind.
            adLoader.loadAd(new AdRequest.Builder().build());

        } else {
            VideoItemViewHolder videoHolder = (VideoItemViewHolder) holder;
            // position indexes both rowItems and videos, so a video row at position p shows
            // videos.get(p).
            videoHolder.nameText.setText(videos.get(position).name);
            Log.e("name", videos.get(position).name);

            // The base and video name are joined with no separator.
            currentUrl = VideoListActivity.videoBaseUrl + videos.get(position).video;

            Log.e("video", currentUrl);

            String urlImg = VideoListActivity.imageBaseUrl + videos.get(position).thumb;

            Picasso.get().load(urlImg).into(videoHolder.thumbnail, null);

            // If the file is not on disk, the share button downloads it first, gated by the
            // storage permission and NetworkUtils.isOnline. If the file exists, it is shared directly.
            videoHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the same path downloadVideo and the request below save to. If the
                    // file exists, the else branch shares it without downloading.
                    File file = new File(Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + videos.get(position).video);
                    if (!file.exists()) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (NetworkUtils.isOnline(context)) {
                                try {
                                    File direct = new File(Environment.getExternalStorageDirectory() + "/VideoStatus");

                                    if (!direct.exists()) {
                                        direct.mkdir();
                                    }

                                    // This source is videoBaseUrl plus video, not the link
                                    // URL that VideoAdapter uses.
                                    Uri uri = Uri.parse(VideoListActivity.videoBaseUrl + videos.get(position).video);

                                    DownloadManager.Request request = new DownloadManager.Request(uri);
                                    request.setTitle(videos.get(position).video);
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                                    // The folder and name match the path checked above. After a
                                    // successful download, the next tap finds the file and shares
                                    // it directly.
                                    request.setDestinationInExternalPublicDir("/Radha Krishna/Video", videos.get(position).video);
                                    Toast.makeText(context, videos.get(position).video + "video is saved in " + Environment.getExternalStorageDirectory() + "/Radha Krishna/Video folder", Toast.LENGTH_LONG).show();
                                    DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                    // The returned id is the only handle on this download, and the
                                    // query below filters on it.
                                    long downloadId = manager.enqueue(request);

                                    DownloadManager.Query query = new DownloadManager.Query();
                                    // The filter covers every status, and the id narrows it to the
                                    // download queued above.
                                    query.setFilterById(downloadId);
                                    query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED);

                                    // Poll the download manager until a download finishes or fails
                                    final Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Each poll runs one query and closes the cursor on
                                            // both branches before the next poll is posted.
                                            Cursor c = manager.query(query);
                                            // An empty cursor, meaning no row matches this id,
                                            // ends polling with no message.
                                            if (c.moveToFirst()) {

                                                Log.i("FLAG", "Downloading");

                                                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                                                int status = c.getInt(columnIndex);
                                                c.close();

                                                // Worked trace: pending at 0 ms, running at 500 ms,
                                                // successful at 1000 ms gives two re-posts and then
                                                // one share. Any status other than success or
                                                // failure falls through to the re-post.
                                                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                                    Log.i("FLAG", "done");
                                                    try {
                                                        String path = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + videos.get(position).video;
                                                        Uri fileUri = Uri.parse("file://" + new File(path).getAbsolutePath());
                                                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                                        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                                                        shareIntent.setType("video/*");
                                                        context.startActivity(Intent.createChooser(shareIntent, "Share audio File"));
                                                        // Returning without re-posting ends the polling
                                                        // loop.
                                                        return;
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                } else if (status == DownloadManager.STATUS_FAILED) {
                                                    Log.i("FLAG", "Fail");
                                                    // Failure shows a toast and returns, which ends
                                                    // polling.
                                                    Toast.makeText(context, "failed downloading video ", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                // still pending, running or paused: check again in 500 ms
                                                handler.postDelayed(this, 500);
                                            } else {
                                                c.close();
                                            }
                                        }
                                    });

                                } catch (Exception ex) {
                                    // This catch only covers the setup above. run() executes after
                                    // onClick returns, so exceptions thrown inside it are not
                                    // caught here.
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            // Below API 23 nothing is requested, so without the permission the tap
                            // does nothing.
                            if (Build.VERSION.SDK_INT >= 23) {
                                // context is cast to Activity, so the adapter must be built with
                                // an Activity context or this throws.
                                ActivityCompat.requestPermissions((Activity) context,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                        requestCode);
                            }
                        }
                    } else {
                        String path = Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + videos.get(position).video;
                        File savedFile = new File(path);
                        Uri fileUri = Uri.parse("file://" + savedFile.getAbsolutePath());
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        shareIntent.setType("video/*");
                        // Subject and text add a store link built from context.getPackageName()
                        // next to the shared file.
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "APP NAME (Open it in Google Play Store to Download the Application)");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Let i introduce Radha Krishna app.\n\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\nLearn more by installing Radha Krishna app");
                        // Lets the app chosen in the chooser read the file URI passed as
                        // EXTRA_STREAM.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(Intent.createChooser(shareIntent, "Share audio File"));
                    }
                }
            });

            // context is cast to VideoListActivity, so this adapter must be created by that
            // activity or a tap throws ClassCastException.
            videoHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((VideoListActivity) context).openVideo(position);
                }
            });

            // Applies the same checks as VideoDownloadClickListener, in the same order: an
            // existing file shows a dialog, a missing permission is requested, and otherwise
            // downloadVideo runs while online.
            videoHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + videos.get(position).video);
                    if (!file.exists()) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (NetworkUtils.isOnline(context)) {
                                // Exceptions from downloadVideo are printed and swallowed, so a
                                // failed queue shows nothing beyond downloadVideo's own toast, if
                                // that toast was reached.
                                try {
                                    downloadVideo(position);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= 23) {
                                ActivityCompat.requestPermissions((Activity) context,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                        requestCode);
                            }
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("This file has already been downloaded");
                        builder.create().show();
                    }
                }

            });
        }
    }

    /**
     * The source URL is videoBaseUrl plus video, which matches the share button's source. The
     * saved path matches the existence checks above.
     */
    public final void downloadVideo(int position) {
        // Creates the same folder the request below saves into. mkdir makes only the last level,
        // and its result is ignored.
        File direct = new File(Environment.getExternalStorageDirectory()
                + "/Radha Krishna/Video");

        if (!direct.exists()) {
            direct.mkdir();
        }

        String url = VideoListActivity.videoBaseUrl + videos.get(position).video;

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(videos.get(position).video);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalPublicDir("/Radha Krishna/Video", videos.get(position).video);
        Toast.makeText(context, videos.get(position).video + "video is saved in " + Environment.getExternalStorageDirectory() + "/Radha Krishna/Video folder", Toast.LENGTH_LONG).show();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id from enqueue is discarded. Unlike the share path, nothing polls this download.
        manager.enqueue(request);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Uses the same layout ids as VideoAdapter's holder. transparentImage is looked up but not
     * read here.
     */
    public class VideoItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView transparentImage;
        public TextView nameText;
        public CardView cardView;
        public ImageView shareButton;
        public ImageView downloadButton;

        public VideoItemViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imageView);
            transparentImage = itemView.findViewById(R.id.img_transparent);
            nameText = itemView.findViewById(R.id.lvideoName);
            cardView = itemView.findViewById(R.id.cardview);
            shareButton = itemView.findViewById(R.id.lvshare);
            downloadButton = itemView.findViewById(R.id.lvdownload);
        }
    }

    /**
     * Holds the TemplateView from ad_unified that NativeAdListener fills once an ad loads.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public TemplateView templateView;

        public AdViewHolder(View view) {
            super(view);
            templateView = view.findViewById(R.id.my_template);
        }
    }
}
