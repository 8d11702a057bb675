/*
 * Forwards only the outcome of a profile update to LiveData, as SUCCESS or FAILED, always with
 * null data; the response is ignored.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class UpdateUcaDeliveryPrefsDelegate(
   val responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>
) : NWHandlerBaseNetworkModule.Delegate<Any> {
    override fun onSuccess(response: Any) {
        responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        // The errorString and errorCode are dropped, so observers cannot tell error causes apart.
        responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED))
    }
}
