/*
 * Runs when a product response arrives: it logs a server-side page load, logs a browse event
 * tagged with the selected department name, and stores the response's placement beacons.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse

internal class FetchDataResponseHandler(private val viewModel: ProductListByBloomReachViewModel) : (ProductsByBloomReachResponse) -> Unit {

    override fun invoke(productsResponse: ProductsByBloomReachResponse) {
        viewModel.trackServerSidePageLoadEvent(productsResponse)
        viewModel.trackBrowseResponse(productsResponse, arrayOf<String?>(viewModel.selectedDepartmentName))
        // Null when the response has no body, which clears any beacons stored before.
        viewModel.placementBeacons = productsResponse.response?.placementBeacons
    }
}
