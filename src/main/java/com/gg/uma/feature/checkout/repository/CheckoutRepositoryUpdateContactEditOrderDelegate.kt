/*
 * Relays the contact update made while editing an order to the caller's LiveData, posting SUCCESS
 * with the response or FAILED with the error details.
 */
package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.order.UpdateCustomerInfoRequest
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

class CheckoutRepositoryUpdateContactEditOrderDelegate(private val liveData: MutableLiveData<DataWrapper<Any>>) :
    NWHandlerBaseNetworkModule.Delegate<UpdateCustomerInfoRequest> {
    /**
     * Unlike the checkout contact delegate, this one stores no names and passes the response on as
     * the posted data.
     */
    override fun onSuccess(response: UpdateCustomerInfoRequest) {
        liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
