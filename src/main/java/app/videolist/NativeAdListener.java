package app.videolist;

import android.view.View;

import com.jaltenor.radhekrishna.TemplateView;

/**
 * Makes the template visible and hands it the loaded ad. Until an ad arrives, the template keeps
 * its earlier visibility.
 */
public class NativeAdListener implements c.e.b.a.a.t.j.a_2 {

    public final TemplateView templateView;

    public NativeAdListener(VideoWithAdsAdapter adapter, TemplateView templateView) {
        this.templateView = templateView;
    }

    @Override
    public void a(c.e.b.a.a.t.j nativeAd) {
        templateView.setVisibility(View.VISIBLE);
        templateView.setNativeAd(nativeAd);
    }
}
