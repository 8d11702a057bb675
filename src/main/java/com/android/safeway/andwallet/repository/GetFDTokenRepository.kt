/*
 * Requests an FD token with the given FDTokenRequest and the shared WalletSettings, passing
 * settings.isDeveloping when the connection starts. The delegate posts either a SUCCESS wrapper
 * holding the possibly null FDTokenResponse or a FAILED wrapper with the HTTP status text and
 * error string into the LiveData that the method returns.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData

import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.model.FDTokenResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleFDToken
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class GetFDTokenRepository(private val settings: WalletSettings) {

    fun fetchFDToken(request: FDTokenRequest): MutableLiveData<DataWrapper<FDTokenResponse>> {
        val FDTokenResponseLiveData = MutableLiveData<DataWrapper<FDTokenResponse>>()

        HandleFDToken(
            object : BaseNetworkDelegate<FDTokenResponse> {
                override fun onSuccess(response: FDTokenResponse?) {
                    val dataWrapper = DataWrapper<FDTokenResponse>()
                    dataWrapper.data = response
                    dataWrapper.status = DataWrapper.STATUS.SUCCESS
                    FDTokenResponseLiveData.postValue(dataWrapper)
                }

                override fun onError(networkErrorWrapper: BaseNetworkError?) {
                    val dataWrapper = DataWrapper<FDTokenResponse>()
                    // A null error wrapper yields an errorCode of "null", because Kotlin string
                    // concatenation turns a null into the text "null".
                    dataWrapper.errorCode = "" + networkErrorWrapper?.httpStatus
                    dataWrapper.message = networkErrorWrapper?.errorString
                    dataWrapper.status = DataWrapper.STATUS.FAILED
                    FDTokenResponseLiveData.postValue(dataWrapper)
                }
            },
            request,
            settings
        ).startNwConnection(settings.isDeveloping);

        return FDTokenResponseLiveData
    }
}
