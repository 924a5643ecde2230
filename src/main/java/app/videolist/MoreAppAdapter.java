/*
 * Backs a list of other apps from four parallel string lists, where index i of titles, subtitles,
 * links and images describes one row. getCount uses titles, so the other three lists need at least
 * as many entries. getView reuses each row's views through a holder kept in the view tag. It shows
 * the subtitle and a Picasso image from ShowMoreAppActivity.imageBaseUrl plus the image name. A
 * tap on the row opens the row's link with ACTION_VIEW.
 */
package app.videolist;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltenor.radhekrishna.R;
import com.squareup.picasso.Picasso;
import com.jaltenor.radhekrishna.ShowMoreAppActivity;

import java.util.ArrayList;

public class MoreAppAdapter extends BaseAdapter {
    public ArrayList<String> titles;
    public ArrayList<String> subtitles;
    public ArrayList<String> links;
    public ArrayList<String> images;
    public Context context;
    public LayoutInflater inflater;
    public MoreAppAdapter(ArrayList<String> titles, ArrayList<String> subtitles,
            ArrayList<String> links, ArrayList<String> images, Context context) {
        this.titles = titles;
        this.subtitles = subtitles;
        this.links = links;
        this.images = images;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return titles.size();
    }
    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }
    /**
     * Looks up the three child views once per inflated row, so a recycled row skips findViewById.
     */
    public class MoreAppViewHolder {

        public ImageView imageView;
        public TextView titleView;
        public LinearLayout linkLayout;
        public MoreAppViewHolder(View view) {
            titleView = view.findViewById(R.id.tvusermono);
            imageView = view.findViewById(R.id.ivpropic);
            linkLayout = view.findViewById(R.id.lout_app);
        }
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        MoreAppViewHolder holder;
        // A null view means there is no row to recycle, so one is inflated and its holder is
        // stored in the tag. A recycled view already carries the holder set in an earlier call.
        if (view == null) {
            view = inflater.inflate(R.layout.item_list_moreapp, parent, false);
            holder = new MoreAppViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MoreAppViewHolder) view.getTag();
        }

        // The text shown is the subtitle. titles is read only by getCount and getItem.
        holder.titleView.setText(subtitles.get(position));
        // The base URL and image name are joined with no separator, e.g. "x/" and "a.png" give
        // "x/a.png".
        Picasso.get().load(ShowMoreAppActivity.imageBaseUrl + images.get(position)).into(holder.imageView, null);
        Log.e("TAG", "getView: " + ShowMoreAppActivity.imageBaseUrl + "/" + images.get(position));

        // Each bind sets a new listener, replacing the one left from the view's previous position,
        // so a tap always uses this call's position.
        holder.linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is parsed as stored. A link that no app handles shows a message.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position)));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

}
