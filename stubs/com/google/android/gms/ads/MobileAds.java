// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms:play-services-ads, not used here):
// a plain ad service with nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
