/*
 * Turns the outcome of a credit request for a checkout into a DataWrapper and posts it to the
 * LiveData passed in, so observers see either the returned checkout or the failure.
 */
package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

class ApplyCreditOADelegate(private val checkoutLiveData: MutableLiveData<DataWrapper<Checkout>>) :
    NWHandlerBaseNetworkModule.Delegate<Checkout> {
    override fun onSuccess(response: Checkout) {
        checkoutLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(networkError: NetworkError) {
        // On failure the data is null, so observers lose the checkout this LiveData held before.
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
