/*
 * Posts the given ProfileResponse to the LiveData as SUCCESS once the store-details request
 * finishes, whether it succeeded or failed. The store details and the error are both ignored.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class StoreDetailsSlotCallback(
    private val responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
    private val response: ProfileResponse
) : NWHandlerBaseNetworkModule.Delegate<Any> {

    override fun onSuccess(storeDetails: Any) {
        onDone()
    }

    override fun onError(error: NetworkError) {
        onDone()
    }

    /**
     * postValue lets the network callback deliver from any thread, and observers receive the value
     * on the main thread.
     */
    private fun onDone() {
        responseLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

}
