/*
 * Reports a promo code request on a checkout through the given LiveData: success carries the
 * returned Checkout, and failure carries null data plus the network error's string and code.
 */
package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

class ApplyPromoCodeDelegate(private val checkoutLiveData: MutableLiveData<DataWrapper<Checkout>>) :
    NWHandlerBaseNetworkModule.Delegate<Checkout> {
    override fun onSuccess(response: Checkout) {
        checkoutLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(networkError: NetworkError) {
        // Arguments are positional in the order data, status, message, error code, so swapping the
        // last two would mislabel the failure.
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
