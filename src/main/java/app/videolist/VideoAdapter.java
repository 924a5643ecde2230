/*
 * RecyclerView adapter with one row per VideoItem, showing its name and a Picasso thumbnail from
 * VideoListActivity.imageBaseUrl plus thumb. Share, card and download taps go to separate listener
 * classes. Each listener receives this adapter and the row position and reads the adapter's
 * videos, context and requestCode fields. VideoDownloadClickListener calls downloadVideo after its
 * file, permission and network checks pass.
 */
package app.videolist;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.radhekrishna.R;
import com.jaltenor.radhekrishna.VideoListActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This field is static and overwritten on every bind. It holds the URL of the most recently
     * bound row, not of a row the user chose.
     */
    public static String currentUrl;
    public List<VideoItem> videos = new ArrayList<>();
    /**
     * VideoDownloadClickListener passes this code to ActivityCompat.requestPermissions. The
     * activity's permission result callback receives the same value.
     */
    public int requestCode = 297;
    public Context context;

    /**
     * adMobBannerId is accepted but not stored. The list reference is kept, so the caller's later
     * changes show here once the adapter is notified.
     */
    public VideoAdapter(Context context, List<VideoItem> videos, String adMobBannerId) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_latest_activity, parent, false);
        return new VideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        VideoItem video = videos.get(position);
        ((VideoViewHolder) holder).nameText.setText(video.name);
        Log.e("name", video.name);

        // The base and video name are joined with no separator, e.g. "b/" and "v.mp4" give
        // "b/v.mp4".
        currentUrl = VideoListActivity.videoBaseUrl + video.video;

        Log.e("video", currentUrl);

        String urlImg = VideoListActivity.imageBaseUrl + videos.get(position).thumb;

        Picasso.get().load(urlImg).into(((VideoViewHolder) holder).thumbnail, null);

        ((VideoViewHolder) holder).shareButton.setOnClickListener(new VideoShareClickListener(this, position));
        ((VideoViewHolder) holder).cardView.setOnClickListener(new VideoCardClickListener(this, position));
        ((VideoViewHolder) holder).downloadButton.setOnClickListener(new VideoDownloadClickListener(this,position));
    }

    /**
     * Queues a system DownloadManager download for videos[position]. The file is saved under the
     * public external folder with video, which is the path VideoDownloadClickListener checks.
     * mkdir creates only the last folder level, and its result is ignored.
     * Returns the download's id.
     */
    public final long downloadVideo(int position) {
        // The external storage root plus "/Radha Krishna/Video". This folder must match both the
        // folder passed to setDestinationInExternalPublicDir below and the path
        // VideoDownloadClickListener checks. Otherwise a saved file is not recognized as already
        // downloaded.
        File direct = new File(Environment.getExternalStorageDirectory()
                + "/Radha Krishna/Video");

        if (!direct.exists()) {
            direct.mkdir();
        }

        // The source is built from link, while video serves only as the title and the saved
        // name. Both must belong to the same VideoItem.
        String url = "https://drive.google.com/uc?id=" + videos.get(position).link + "&export=download";

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(videos.get(position).video);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The file is saved under video exactly as given, so two items with the same video name
        // write to the same file.
        request.setDestinationInExternalPublicDir("/Radha Krishna/Video", videos.get(position).video);
        Toast.makeText(context, videos.get(position).video + "video is saved in " + Environment.getExternalStorageDirectory() + "/Radha Krishna/Video folder", Toast.LENGTH_LONG).show();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once while the system service runs the download with a visible
        // notification. The toast above therefore appears before the file exists.
        return manager.enqueue(request);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Holds the six child views of fragment_latest_activity. transparentImage is looked up but not
     * read by this adapter.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView transparentImage;
        public TextView nameText;
        public CardView cardView;
        public ImageView shareButton;
        public ImageView downloadButton;

        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imageView);
            transparentImage = itemView.findViewById(R.id.img_transparent);
            nameText = itemView.findViewById(R.id.lvideoName);
            cardView = itemView.findViewById(R.id.cardview);
            shareButton = itemView.findViewById(R.id.lvshare);
            downloadButton = itemView.findViewById(R.id.lvdownload);

        }
    }
}
