/*
 * Turns the outcome of an order-cancellation network call into a Boolean DataWrapper posted to a
 * LiveData: true with SUCCESS, or false with FAILED plus the error text and code.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.order.NewOrderCancellationResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CancelOrderCallback (private val liveData: MutableLiveData<DataWrapper<Boolean>>) : NWHandlerBaseNetworkModule.Delegate<NewOrderCancellationResponse> {
    override fun onSuccess(response: NewOrderCancellationResponse) {
        // The response body is ignored, since only its arrival matters, and postValue may be
        // called from any thread.
        liveData.postValue(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        liveData.postValue(
            DataWrapper(
                false,
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.errorCode
            )
        )
    }
}
