/*
 * Relays the updated terms-of-use content request to the caller's LiveData, posting SUCCESS with
 * the content or FAILED with the error's message and code.
 */
package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

class CheckoutRepositoryTermsOfUseUpdatedContentDelegate(private val liveData: MutableLiveData<DataWrapper<UpdatedTermsOfUse>>) :
    NWHandlerBaseNetworkModule.Delegate<UpdatedTermsOfUse> {
    override fun onSuccess(response: UpdatedTermsOfUse) {
        liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * A null error still posts FAILED, with null message and code.
     */
    override fun onError(error: NetworkError?) {
        liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error?.errorString, error?.errorCode))
    }
}
