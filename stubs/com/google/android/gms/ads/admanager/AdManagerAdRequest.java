// Stand-in for AdManagerAdRequest of the Google Mobile Ads SDK (com.google.android.gms:play-
// services-ads), which the registry does not serve in a usable version: an Ad Manager request,
// built with its custom targeting and network extras.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;
import java.util.Map;

public final class AdManagerAdRequest extends AdRequest {

    private AdManagerAdRequest(Builder builder) {
        super(builder.customTargeting, builder.networkExtras);
    }

    public static final class Builder {
        private final Map<String, String> customTargeting = new HashMap<>();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
