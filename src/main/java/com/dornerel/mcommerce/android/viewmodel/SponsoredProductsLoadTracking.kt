package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.util.getOnLoadBeaconsList
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdScreen

/**
 * Reports loaded sponsored ads on the PDP, using the placement beacon when present and the
 * products' on-load beacons otherwise.
 */
internal suspend fun trackSponsoredProductsLoadEvent(
    placementBeacon: String?,
    productModels: List<ProductModel>,
    model: ProductDetailsViewModel
) {
    // A non-null placement beacon is reported alone, even if empty; product beacons are used only
    // when it is null.
    val beaconsList = placementBeacon?.let { listOf(it) } ?: productModels.getOnLoadBeaconsList()

    model.criteoAdUseCase.onAdsLoaded(beaconsList, AdScreen.PDP)
}
