/*
 * Sends one POST to the backend's config path at launch. SplashAdsListener receives the reply and
 * SplashErrorListener receives a failure, and both hold this screen.
 */
package com.jaltenor.radhekrishna;

import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import app.videolist.AppPreferences;
import app.videolist.BaseActivity;
import app.videolist.SplashAdsListener;
import app.videolist.SplashErrorListener;
import app.videolist.SplashTokenRequest;

/**
 * The launcher: fetches the config from the backend. SplashAdsListener saves it and opens the
 * home screen; otherwise the splash stays.
 */
public class SplashActivity extends BaseActivity {

    public AppPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = new AppPreferences(this);
        // A new Volley queue is made per launch. The request runs off the main thread, and its
        // listeners are called back on it.
        Volley.newRequestQueue(this).add(new SplashTokenRequest(this, Request.Method.POST,
                getString(R.string.base_url) + "config", new SplashAdsListener(this), new SplashErrorListener(this)));
    }
}
