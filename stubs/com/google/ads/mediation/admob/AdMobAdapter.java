// Stand-in for AdMobAdapter of the Google Mobile Ads SDK (com.google.android.gms:play-services-
// ads), which the registry does not serve in a usable version: the adapter class whose network
// extras (the correlator) a request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
