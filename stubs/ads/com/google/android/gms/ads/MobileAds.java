// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** The app id the app last initialised the SDK with; the stand-in keeps it and serves no ads of its own. */
    public static String applicationCode;

    /**
     * Only records the id, while the real method starts the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
        MobileAds.applicationCode = applicationCode;
    }
}
