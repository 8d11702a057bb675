// Stand-in for NativeCustomFormatAd of the Google Mobile Ads SDK (com.google.android.gms:play-
// services-ads), which the registry does not serve in a usable version: a loaded custom-format ad,
// with its text and image assets. The stand-in loads none.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

public interface NativeCustomFormatAd {

    CharSequence getText(String assetName);

    Image getImage(String assetName);

    void recordImpression();

    void performClick(String assetName);

    /** An image asset of the ad. */
    abstract class Image {
        public abstract Uri getUri();
    }

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
