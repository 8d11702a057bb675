/*
 * Asks the network layer for a PayPal client id using the four constructor values and reports the
 * outcome through LiveData. getPaypalClientId returns an empty MutableLiveData at once. The
 * delegate later posts one DataWrapper: SUCCESS with the response, which may be null, or FAILED
 * with a code and message. postValue lets these callbacks run off the main thread.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.GetPayPalClientIdResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleGetPayPalClientId
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

class GetPayPalClientIdRepository(
        private val environment: String,
        private val banner: String,
        private val accessToken: String,
        private val storeId: String
) {
    fun getPaypalClientId(): MutableLiveData<DataWrapper<GetPayPalClientIdResponse?>> {
        val status = MutableLiveData<DataWrapper<GetPayPalClientIdResponse?>>()
        HandleGetPayPalClientId(object : BaseNetworkDelegate<GetPayPalClientIdResponse> {
                    override fun onSuccess(data: GetPayPalClientIdResponse?) {
                        val wrapper = DataWrapper<GetPayPalClientIdResponse?>()
                        wrapper.data = data
                        wrapper.status = STATUS.SUCCESS
                        status.postValue(wrapper)
                    }

                    override fun onError(error: BaseNetworkError?) {
                        val wrapper = DataWrapper<GetPayPalClientIdResponse?>()
                        // With a null error the safe call yields null, and toString on a null
                        // reference gives the text "null", so errorCode is never null; the
                        // appended empty string changes nothing.
                        wrapper.errorCode = error?.httpStatus.toString() + ""
                        wrapper.message = error?.errorString
                        wrapper.status = STATUS.FAILED
                        status.postValue(wrapper)
                    }
                }, environment, banner, accessToken, storeId).startNwConnection(true)
        return status
    }
}
