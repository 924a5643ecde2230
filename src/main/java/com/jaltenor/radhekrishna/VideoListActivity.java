/*
 * Fetches the video JSON with a GET, fills the static videoList and builds the row list, inserting
 * a null row for each ad slot when the saved flag is on. It then picks the ads adapter or the
 * plain one. openVideo turns a tapped row back into a videoList index, stores it in the static
 * position and starts VideoViewActivity1 with the file name.
 */
package com.jaltenor.radhekrishna;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.videolist.AppPreferences;
import app.videolist.BaseActivity;
import app.videolist.VideoAdapter;
import app.videolist.VideoItem;
import app.videolist.VideoWithAdsAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's videos, one row each; with ads on (saved "AdsStaus" is "1") an ad row follows
 * every second video. position is the index into videoList that the player shows.
 */
public class VideoListActivity extends BaseActivity {

    /**
     * Static, so the player screens reach it together with position, and showVideos clears and
     * refills it on every reply.
     */
    public static List<VideoItem> videoList = new ArrayList<>();
    public static int position;
    public static String videoBaseUrl;
    public static String imageBaseUrl;
    public AppPreferences prefs;
    public RecyclerView recyclerView;
    /**
     * The adapter's rows: videoList's items, with null at each ad row.
     */
    public List<VideoItem> rows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        prefs = new AppPreferences(this);
        videoBaseUrl = getString(R.string.base_url) + "files/videos/";
        imageBaseUrl = getString(R.string.base_url) + "files/images/";
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET,
                getString(R.string.base_url) + "videos", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showVideos(response);
            }
        }, null));
    }

    public void showVideos(String response) {
        // Clearing first means a second reply replaces the list rather than appending to it.
        videoList.clear();
        try {
            JSONArray videos = new JSONArray(response);
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.getJSONObject(i);
                videoList.add(new VideoItem(video.getString("id"), video.getString("name"),
                        video.getString("link"), video.getString("video"), video.getString("thumb")));
            }
        } catch (JSONException e) {
            // A JSONException stops the loop, and the videos parsed before it stay listed.
            Log.e("TAG", "showVideos: " + e);
        }
        // Only the exact string "1" turns ads on, and a missing key falls back to the default,
        // which also leaves them off.
        boolean ads = prefs.preferences.getString("AdsStaus", "").equals("1");
        String bannerId = prefs.preferences.getString("bannerid", "");
        // rowItems mirrors rows for the ads adapter, holding the string "ad" wherever rows holds
        // null.
        List<Object> rowItems = new ArrayList<>();
        rows.clear();
        for (int i = 0; i < videoList.size(); i++) {
            // With ads on and five videos, an ad goes before indexes 2 and 4, giving v0 v1 ad v2
            // v3 ad v4. That makes seven rows, with none after the last video.
            if (ads && i > 0 && i % 2 == 0) {
                rowItems.add("ad");
                rows.add(null);
            }
            rowItems.add(videoList.get(i));
            rows.add(videoList.get(i));
        }
        if (ads) {
            recyclerView.setAdapter(new VideoWithAdsAdapter(this, rows, bannerId, rowItems));
        } else {
            recyclerView.setAdapter(new VideoAdapter(this, rows, bannerId));
        }
    }

    /**
     * Opens the player on the video of the given row.
     */
    public void openVideo(int row) {
        // indexOf finds the row's item in videoList by equals, which for VideoItem is identity. In
        // the seven-row example, row 3 holds v2 and gives position 2.
        position = videoList.indexOf(rows.get(row));
        Intent intent = new Intent(this, VideoViewActivity1.class);
        // Only the file name travels in the intent, and the rest stays reachable through the
        // static position and videoList.
        intent.putExtra("video", videoList.get(position).video);
        startActivity(intent);
    }
}
