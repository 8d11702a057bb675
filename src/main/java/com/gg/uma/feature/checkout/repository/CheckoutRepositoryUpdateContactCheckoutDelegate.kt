/*
 * Handles the contact update made during checkout: on success it copies the submitted names into
 * the repository's user preferences and posts SUCCESS to the caller's LiveData, and on error it
 * posts FAILED with the error's message and code.
 */
package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

class CheckoutRepositoryUpdateContactCheckoutDelegate(
    private val firstName: String?,
    private val lastName: String?,
    private val data: MutableLiveData<DataWrapper<Any>>,
    private val repository: CheckoutRepository,
) : NWHandlerBaseNetworkModule.Delegate<Checkout> {
    override fun onSuccess(response: Checkout) {
        // Only a non-null name overwrites its stored value, so passing null for one name keeps
        // what was saved; the Checkout response is not used and SUCCESS is posted with null data.
        firstName?.let { repository.userPreferences().firstName = it }
        lastName?.let { repository.userPreferences().lastName = it }
        data.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        data.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
