/*
 * Sends an update-payment-profile request through HandleUpdatePaymentProfile and reports the
 * outcome as LiveData of DataWrapper. fetchUpdatePaymentProfile creates an empty MutableLiveData
 * and hands the handler a delegate, the request and WalletSettings. It then starts the connection
 * with the isDeveloping flag and returns the LiveData at once. Each delegate callback later posts
 * one wrapper, marked SUCCESS with the response or FAILED with error details.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.UpdatePaymentProfileRequest
import com.android.safeway.andwallet.model.UpdatePaymentProfileResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleUpdatePaymentProfile
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class UpdatePaymentProfileRepository(private val settings: WalletSettings) {
    fun fetchUpdatePaymentProfile(request: UpdatePaymentProfileRequest): MutableLiveData<DataWrapper<UpdatePaymentProfileResponse>> {
        val result: MutableLiveData<DataWrapper<UpdatePaymentProfileResponse>> = MutableLiveData()
        HandleUpdatePaymentProfile(object : BaseNetworkDelegate<UpdatePaymentProfileResponse> {
            override fun onSuccess(`object`: UpdatePaymentProfileResponse?) {
                val response = DataWrapper<UpdatePaymentProfileResponse>()
                response.data = `object`
                response.status = DataWrapper.STATUS.SUCCESS
                // postValue passes the value to the main thread, so the delegate may call it from
                // any thread while observers attach to the returned object.
                result.postValue(response)
            }

            override fun onError(error: BaseNetworkError?) {
                val errorResponse: DataWrapper<UpdatePaymentProfileResponse> = DataWrapper()
                // Concatenating with an empty string turns the nullable status into text: status
                // 404 gives "404", and a null error gives "null".
                errorResponse.errorCode = "" + error?.httpStatus
                errorResponse.message = error?.errorString
                errorResponse.status = DataWrapper.STATUS.FAILED
                result.postValue(errorResponse)
            }
        }, request, settings).startNwConnection(settings.isDeveloping)
        return result
    }
}
