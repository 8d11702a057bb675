// Stand-in for AdRequest of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads),
// which the registry does not serve in a usable version: what an ad is asked for with, the custom
// targeting and the adapters' network extras.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {

    private final Map<String, String> customTargeting;
    private final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(Map<String, String> customTargeting, Map<Class<?>, Bundle> networkExtras) {
        this.customTargeting = Collections.unmodifiableMap(new HashMap<>(customTargeting));
        this.networkExtras = Collections.unmodifiableMap(new HashMap<>(networkExtras));
    }

    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }
}
