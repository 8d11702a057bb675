/*
 * Relays the terms-of-use request result to the caller's LiveData, posting SUCCESS with the
 * response or FAILED with the error's message and code.
 */
package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

class CheckoutRepositoryTermsOfUseDelegate(private val liveData: MutableLiveData<DataWrapper<TermsOfUseResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<TermsOfUseResponse> {
    override fun onSuccess(response: TermsOfUseResponse) {
        liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * The error may be null; the safe calls then post FAILED with null message and code instead of
     * throwing.
     */
    override fun onError(error: NetworkError?) {
        liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error?.errorString, error?.errorCode))
    }
}
