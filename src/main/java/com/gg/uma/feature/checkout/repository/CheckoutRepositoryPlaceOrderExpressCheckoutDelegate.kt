/*
 * Relays the result of an express-checkout order placement to the caller's LiveData as a pair of a
 * DataWrapper and a flag, posted from whichever callback the network handler invokes.
 */
package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

class CheckoutRepositoryPlaceOrderExpressCheckoutDelegate(private val liveData: MutableLiveData<Pair<DataWrapper<PlaceOrderResponse>, Boolean>>) :
    NWHandlerBaseNetworkModule.Delegate<PlaceOrderResponse> {
    override fun onSuccess(response: PlaceOrderResponse) {
        // The Boolean is true on both the success and the failure path, so it cannot tell them
        // apart; only the DataWrapper status does that, SUCCESS with the response here or FAILED
        // with the error message, code and NetworkError below.
        liveData.postValue(Pair(DataWrapper(response, DataWrapper.STATUS.SUCCESS), true))
    }

    override fun onError(error: NetworkError) {
        liveData.postValue(
            Pair(
                DataWrapper(
                    null, DataWrapper.STATUS.FAILED,
                    error.errorString, error.errorCode, error
                ), true
            )
        )
    }
}
