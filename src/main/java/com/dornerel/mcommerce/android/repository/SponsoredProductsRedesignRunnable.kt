/*
 * Does the background work for the redesigned sponsored-products delegate. It posts the response's
 * placement beacons, parses the products with those beacons, and resumes the waiting coroutine
 * with the result. A missing response body resumes with a failed RESPONSE_EMPTY wrapper instead,
 * without posting beacons.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class SponsoredProductsRedesignRunnable(
    private val response: ProductsByBloomReachResponse,
    private val owner: SponsoredProductsRedesignDelegate,
    private val beaconLiveData: MutableLiveData<PlacementBeacons>,
    private val continuation: CancellableContinuation<DataWrapper<List<ProductModel>>>
) : Runnable {
    /**
     * Each path calls resume exactly once, as a continuation accepts only a single resume.
     */
    override fun run() {
        response.response?.let { responseData ->
            beaconLiveData.postValue(responseData.placementBeacons)
            val successWrapper = DataWrapper(
                ProductModel.parseProducts(
                    responseData.bloomreachProducts ?: mutableListOf(),
                    placementBeacons = responseData.placementBeacons
                ),
                DataWrapper.STATUS.SUCCESS
            )
            // The beacons are posted before this resume, so they are already queued for observers
            // by the time the caller receives the list.
            continuation.resume(successWrapper)
        } ?: run {
            val emptyWrapper: DataWrapper<List<ProductModel>> = DataWrapper(
                ArrayList(),
                DataWrapper.STATUS.FAILED,
                NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                NetworkErrorMessages.RESPONSE_EMPTY.errorCode
            )
            continuation.resume(emptyWrapper)
        }
    }
}
