/*
 * Registers the screen itself as the click listener for both buttons and routes each click by view
 * id.
 */
package com.jaltenor.radhekrishna;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.videolist.BaseActivity;

/**
 * Home screen: leads to the video list and to the more-apps list.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_videos).setOnClickListener(this);
        findViewById(R.id.btn_more_apps).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_videos) {
            startActivity(new Intent(this, VideoListActivity.class));
        } else {
            // Any id other than the videos button lands here, so another button wired to this
            // listener would also open the more-apps list.
            startActivity(new Intent(this, ShowMoreAppActivity.class));
        }
    }
}
