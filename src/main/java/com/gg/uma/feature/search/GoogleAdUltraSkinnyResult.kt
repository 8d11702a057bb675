package com.gg.uma.feature.search

import com.gg.uma.common.Resource
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * Invokes the Google ads API for the given placement, returning a [Resource] of [NativeCustomFormatAd].
 */
suspend fun SearchResultsViewModel.googleAdUltraSkinnyResult(
    adPlacement: String,
    isTrackingDisabled: Boolean
): Resource<NativeCustomFormatAd>? = googleAdsApiCall(adPlacement, isTrackingDisabled)
