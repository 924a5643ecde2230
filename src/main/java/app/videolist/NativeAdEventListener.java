/*
 * Holds the ads adapter but overrides no callback, so each ad event runs AdListener's own
 * behaviour.
 */
package app.videolist;

import com.google.android.gms.ads.AdListener;

/**
 * The ad listener handed to each ad row's loader.
 */
public class NativeAdEventListener extends AdListener {

    public final VideoWithAdsAdapter adapter;

    public NativeAdEventListener(VideoWithAdsAdapter adapter) {
        this.adapter = adapter;
    }
}
