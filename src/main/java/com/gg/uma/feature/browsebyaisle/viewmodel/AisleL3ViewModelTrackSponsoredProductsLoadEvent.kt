/*
 * Reports sponsored products as loaded for the aisles ad screen: if a placement beacon is given,
 * it is sent alone; otherwise the on-load beacons gathered from the product models are sent.
 */
package com.gg.uma.feature.browsebyaisle.viewmodel

import com.gg.uma.util.getOnLoadBeaconsList
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdScreen

internal suspend fun trackSponsoredProductsLoadEvent(
    placementBeacon: String?,
    productModels: List<ProductModel>,
    viewModel: AisleL3ViewModel
) {
    val beaconsList =
        placementBeacon?.let { listOf(it) } ?: productModels.getOnLoadBeaconsList()
    viewModel.criteoAdUseCase.onAdsLoaded(beaconsList, AdScreen.AISLES)
}
