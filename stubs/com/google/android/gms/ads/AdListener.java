// Stand-in for AdListener of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads),
// which the registry does not serve in a usable version: hears how an ad load ended. The stand-in
// only ever reports that no ad was loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
