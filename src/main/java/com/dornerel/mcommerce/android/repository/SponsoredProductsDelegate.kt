/*
 * Handles a sponsored-products search response by publishing its placement beacons and parsed
 * products to two separate LiveData objects. A new background thread processes success, posting
 * the beacons first and then the products parsed with those same beacons. A missing body posts a
 * failed RESPONSE_EMPTY wrapper and leaves the beacon LiveData untouched. An error posts an empty
 * list whose status comes from the HTTP status.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages

class SponsoredProductsDelegate(
    private val beaconLiveData: MutableLiveData<PlacementBeacons>,
    private val liveData: MutableLiveData<DataWrapper<List<ProductModel>>>
) : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {

    override fun onSuccess(response: ProductsByBloomReachResponse) {
        Thread {
            response.response?.let { responseData ->
                beaconLiveData.postValue(responseData.placementBeacons)
                liveData.postValue(
                    DataWrapper(
                        ProductModel.parseProducts(
                            responseData.bloomreachProducts ?: mutableListOf(),placementBeacons= responseData.placementBeacons
                        ), DataWrapper.STATUS.SUCCESS)
                )
            } ?: run {
                liveData.postValue(
                    DataWrapper(
                        ArrayList(),
                        DataWrapper.STATUS.FAILED,
                        NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                        NetworkErrorMessages.RESPONSE_EMPTY.errorCode
                    )
                )
            }
        }.start()
    }

    override fun onError(error: NetworkError) {
        // The mapping matches the similar-products delegate: 200 to 204 give SUCCESS with an empty
        // list and anything else FAILED, and no beacon is posted on error.
        liveData.postValue(DataWrapper(ArrayList(), if (error.httpStatus in 200..204) DataWrapper.STATUS.SUCCESS else DataWrapper.STATUS.FAILED, error.errorString, error.errorCode ))
    }

}
