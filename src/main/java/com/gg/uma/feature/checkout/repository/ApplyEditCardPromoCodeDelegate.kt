/*
 * Posts the result of a promo code request on an order being edited to the given LiveData,
 * wrapping the EditOrder on success and the error text and code on failure.
 */
package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

class ApplyEditCardPromoCodeDelegate(private val checkoutLiveData: MutableLiveData<DataWrapper<EditOrder>>) :
    NWHandlerBaseNetworkModule.Delegate<EditOrder> {
    override fun onSuccess(response: EditOrder) {
        // postValue hands the value over to the main thread, so this callback may run on any
        // thread.
        checkoutLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(networkError: NetworkError) {
        checkoutLiveData.postValue(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                networkError.errorString,
                networkError.errorCode
            )
        )
    }
}
