/*
 * Receives a loaded unified native ad, makes the given TemplateView visible and hands it the ad to
 * display. The adapter argument is accepted but not stored.
 */
package app.videolist;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.jaltenor.radhekrishna.TemplateView;

public class NativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final TemplateView templateView;

    public NativeAdListener(VideoWithAdsAdapter adapter, TemplateView templateView) {
        this.templateView = templateView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        templateView.setVisibility(View.VISIBLE);
        templateView.setNativeAd(nativeAd);
    }
}
