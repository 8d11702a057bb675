/*
 * Posts edit-order checkout details to a LiveData the caller observes, wrapping the EditOrder on
 * success and the network error's string and code on failure.
 */
package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

class GetEditOrderCheckoutDetailsDelegate(private val editOrderLiveData:
                                          MutableLiveData<DataWrapper<EditOrder>>) : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
    override fun onSuccess(response: EditOrder) {
        editOrderLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * editOrderLiveData.value holds only values already dispatched, so a success still pending
     * from postValue is not kept; with no earlier value, the failure's data is null.
     */
    override fun onError(networkError: NetworkError) {
        // Keeps the last known order data alongside the failure.
        editOrderLiveData.postValue(
            DataWrapper(
                editOrderLiveData.value?.data,
                DataWrapper.STATUS.FAILED,
                networkError.errorString,
                networkError.errorCode
            )
        )
    }
}
