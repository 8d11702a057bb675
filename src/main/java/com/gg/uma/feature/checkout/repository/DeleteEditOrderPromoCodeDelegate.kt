/*
 * Posts the outcome of removing a promo code from an order being edited into the given LiveData,
 * as a success with the returned EditOrder or a failure with the network error's code.
 */
package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

class DeleteEditOrderPromoCodeDelegate(private val checkoutLiveData: MutableLiveData<DataWrapper<EditOrder>>): NWHandlerBaseNetworkModule.Delegate<EditOrder> {
    override fun onSuccess(response: EditOrder) {
        // The new EditOrder replaces whatever value observers held, once the main thread
        // dispatches it.
        checkoutLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * As in the apply delegates, the error text comes from errorString. The data is posted as
     * null.
     */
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
