/*
 * Asks the server whether the gift card limit has been reached and reports the answer through
 * LiveData. The call needs nothing beyond settings. It returns an empty MutableLiveData at once,
 * and the delegate later posts one DataWrapper: SUCCESS with the response or FAILED with a code
 * and message.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.GiftCardLimitReachedResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleGiftCardLimitReached
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

class GiftCardLimitReachedRepository(
        private val settings: WalletSettings
) {
    /**
     * Every call starts a fresh request and returns its own LiveData, so observers of an earlier
     * call see nothing from this one.
     */
    fun giftCardLimitReached(): MutableLiveData<DataWrapper<GiftCardLimitReachedResponse?>> {
        val status = MutableLiveData<DataWrapper<GiftCardLimitReachedResponse?>>()
        HandleGiftCardLimitReached(object : BaseNetworkDelegate<GiftCardLimitReachedResponse> {
            override fun onSuccess(data: GiftCardLimitReachedResponse?) {
                val wrapper = DataWrapper<GiftCardLimitReachedResponse?>()
                wrapper.data = data
                wrapper.status = STATUS.SUCCESS
                status.postValue(wrapper)

            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<GiftCardLimitReachedResponse?>()
                // For a null error the code becomes the text "null", because toString on a null
                // reference returns it.
                wrapper.errorCode = error?.httpStatus.toString() + ""
                wrapper.message = error?.errorString
                wrapper.status = STATUS.FAILED
                status.postValue(wrapper)
            }
        }, settings).startNwConnection(settings.isDeveloping)
        return status
    }

}
