// Stand-in for AdLoader of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads),
// which the registry does not serve in a usable version. There is no ad service, so no custom-
// format ad is ever loaded: loadAd tells the ad listener, on the main thread, that no ad came.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class AdLoader {

    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private final String adUnitId;
        private String customFormatId;
        private NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener;
        private NativeCustomFormatAd.OnCustomClickListener clickListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forCustomFormatAd(String customFormatId,
                NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                NativeCustomFormatAd.OnCustomClickListener clickListener) {
            this.customFormatId = customFormatId;
            this.loadedListener = loadedListener;
            this.clickListener = clickListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
