/*
 * Sends a PinPadSnapInitiateBody through HandleEbtSnapInitiate and reports the PinPadSnapInitiate
 * result as a DataWrapper in LiveData. The steps run in a fixed order: adjust the environment on
 * settings, create the handler with a delegate that posts success or failure, start the
 * connection, and return the LiveData before any reply arrives. Each call makes a new LiveData and
 * a new request, so nothing is cached between calls.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.PinPadSnapInitiate
import com.android.safeway.andwallet.model.PinPadSnapInitiateBody
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleEbtSnapInitiate
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

class EBtSnapInitiateRepository(private val settings: WalletSettings) {

    fun fetchEBTSnapInitiate(request : PinPadSnapInitiateBody): MutableLiveData<DataWrapper<PinPadSnapInitiate>> {
        setupValidEnvironment()
        val mutableLiveData = MutableLiveData<DataWrapper<PinPadSnapInitiate>>()
        val getEBTSnapInitiateAPI = HandleEbtSnapInitiate(object :
            BaseNetworkDelegate<PinPadSnapInitiate> {
            // A null response still posts SUCCESS with null data, so observers must check data as
            // well as status.
            override fun onSuccess(response: PinPadSnapInitiate?) {
                val dataWrapper = DataWrapper<PinPadSnapInitiate>()
                dataWrapper.data = response
                dataWrapper.status = STATUS.SUCCESS
                mutableLiveData.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper = DataWrapper<PinPadSnapInitiate>()
                dataWrapper.errorCode = "" + error?.httpStatus.toString()
                dataWrapper.message = error?.getErrorString()
                dataWrapper.status = STATUS.FAILED
                mutableLiveData.postValue(dataWrapper)
            }
        }, settings,request)
        getEBTSnapInitiateAPI.startNwConnection(settings.isDeveloping)
        return mutableLiveData
    }

    // Outside production builds, envConst redirects PROD to DEV (2) or QA
    private fun setupValidEnvironment() {
        if (settings.environment == WalletEnvironment.PROD && settings.envConst != 0) {
            // For example, envConst 2 gives DEV, while 1 or -1 gives QA. An envConst of 0 or a
            // non-PROD environment leaves the setting untouched.
            settings.environment = if (settings.envConst == 2) WalletEnvironment.DEV else WalletEnvironment.QA
        }
    }

}
