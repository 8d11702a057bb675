/*
 * Callback that receives a browse response and hands it to the view model.
 */
package com.gg.uma.feature.browsebyaisle.viewmodel

import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse

/*
    Tracks the page load and the browse response, then stores the placement beacons
* */
internal class AisleL3ViewModelFetchProductDataLambda1(private val viewModel: AisleL3ViewModel) :
    (ProductsByBloomReachResponse) -> Unit {

    override fun invoke(it: ProductsByBloomReachResponse) {
        viewModel.trackServerSidePageLoadEvent(it)
        // The three subsection values go in this order as the screen path for browse tracking.
        viewModel.trackBrowseResponse(
            productsResponse = it,
            subSectionScreen = arrayOf(
                viewModel.aisleL3Subsection2,
                viewModel.aisleL3Subsection3,
                viewModel.aisleL3Subsection4ServerSideTrack
            )
        )
        // Replaces any earlier value, and is null when the response body or its beacons are
        // missing.
        viewModel.placementBeacons = it.response?.placementBeacons
    }
}
