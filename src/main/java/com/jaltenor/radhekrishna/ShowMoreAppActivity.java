/*
 * Posts a request for the more-apps list and, when the reply arrives, parses the JSON array into
 * four parallel lists that feed MoreAppAdapter. No error listener is passed, so a failed request
 * leaves the list without an adapter.
 */
package com.jaltenor.radhekrishna;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import app.videolist.AppPreferences;
import app.videolist.BaseActivity;
import app.videolist.MoreAppAdapter;
import app.videolist.MoreAppRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the backend's other apps for the saved "moreappid"; a row opens the app's link.
 */
public class ShowMoreAppActivity extends BaseActivity {

    /**
     * Static, so it is reset on every onCreate and stays null until this screen has been created
     * once.
     */
    public static String imageBaseUrl;
    public AppPreferences prefs;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        prefs = new AppPreferences(this);
        imageBaseUrl = getString(R.string.base_url) + "files/images/";
        listView = findViewById(R.id.listview);
        Volley.newRequestQueue(this).add(new MoreAppRequest(this, Request.Method.POST,
                getString(R.string.base_url) + "moreapps", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showApps(response);
            }
        }, null));
    }

    public void showApps(String response) {
        // The four lists stay index-aligned: entry i of each one comes from the same JSON object.
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> subtitles = new ArrayList<>();
        ArrayList<String> links = new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        try {
            JSONArray apps = new JSONArray(response);
            for (int i = 0; i < apps.length(); i++) {
                // getString throws on a missing key, which ends the loop, while the apps read
                // before it stay in the lists.
                JSONObject app = apps.getJSONObject(i);
                String title = app.getString("title");
                String subtitle = app.getString("subtitle");
                String link = app.getString("link");
                String image = app.getString("image");
                titles.add(title);
                subtitles.add(subtitle);
                links.add(link);
                images.add(image);
            }
        } catch (JSONException e) {
            Log.e("TAG", "showApps: " + e);
        }
        // The adapter is set even after a parse error, so an empty or malformed reply shows an
        // empty list rather than none.
        listView.setAdapter(new MoreAppAdapter(titles, subtitles, links, images, this));
    }
}
