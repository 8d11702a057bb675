/*
 * Reports sponsored ads as loaded on the aisles screen through the view model's ad use case.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.util.getOnLoadBeaconsList
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdScreen

internal suspend fun trackSponsoredProductsLoadEvent(viewModel: ProductListByBloomReachViewModel, placementBeacon: String?, productModels: List<ProductModel>) {

    // A placement beacon, when present, is sent alone; otherwise the on-load beacons come from the
    // product models.
    val beaconsList = placementBeacon?.let { listOf(it) } ?: productModels.getOnLoadBeaconsList()

    viewModel.criteoAdUseCase.onAdsLoaded(beaconsList, AdScreen.AISLES)
}
