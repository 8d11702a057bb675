/*
 * Relays the result of a place-order network call to a LiveData supplied by the caller, which the
 * network handler fills by invoking onSuccess or onError.
 */
package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

class CheckoutRepositoryPlaceOrderDelegate(private val liveData: MutableLiveData<DataWrapper<PlaceOrderResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<PlaceOrderResponse> {
    override fun onSuccess(response: PlaceOrderResponse) {
        liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        // The failure wrapper also carries the NetworkError object as its last argument, so
        // observers can read more than the message and code.
        liveData.postValue(
            DataWrapper(
                null, DataWrapper.STATUS.FAILED,
                error.errorString, error.errorCode, error
            )
        )
    }
}
