// Stand-in for MobileAds of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads),
// which the registry does not serve in a usable version. There is no ad service behind it, so there
// is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
