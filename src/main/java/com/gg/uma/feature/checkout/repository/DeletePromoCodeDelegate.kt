/*
 * Feeds the result of removing a promo code from a checkout into the given LiveData, which the
 * caller owns and observes; this class keeps no state beyond that reference.
 */
package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

class DeletePromoCodeDelegate(private val checkoutLiveData: MutableLiveData<DataWrapper<Checkout>>) :
    NWHandlerBaseNetworkModule.Delegate<Checkout> {
    override fun onSuccess(response: Checkout) {
        checkoutLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * The error text is taken from errorString. The data is posted as
     * null.
     */
    override fun onError(networkError: NetworkError) {
        // Because the failure carries null data, an observer that needs the last checkout must
        // keep its own copy.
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
