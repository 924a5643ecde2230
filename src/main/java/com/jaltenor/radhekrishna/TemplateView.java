/*
 * Builds its three text views in code rather than from a layout and stacks them vertically in a
 * fixed order. setNativeAd then fills them from an ad object.
 */
package com.jaltenor.radhekrishna;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * An ad row's view: shows a native ad's headline, body and call to action.
 */
public class TemplateView extends LinearLayout {

    public final TextView headlineView;
    public final TextView bodyView;
    public final TextView callToActionView;

    /**
     * The (Context, AttributeSet) constructor lets layouts inflate this view.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headlineView = new TextView(context);
        bodyView = new TextView(context);
        callToActionView = new TextView(context);
        addView(headlineView);
        addView(bodyView);
        addView(callToActionView);
    }

    /**
     * Copies three text fields from the ad, and a null field shows as empty text.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
    }
}
