/*
 * Creates an EBTCreateToken from an EBTCreateTokenRequest plus a session id and exposes the result
 * as LiveData. fetchEBTToken redirects the environment on settings and gives HandleEbtCreateToken
 * a delegate together with settings, the request and sessionId. It then starts the handler and
 * returns the LiveData. The delegate's two callbacks are the only writers of that LiveData, and
 * each posts one fresh DataWrapper.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.EBTCreateToken
import com.android.safeway.andwallet.model.EBTCreateTokenRequest
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleEbtCreateToken
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

class EbtCreateTokenRepository(private val settings: WalletSettings) {

    /**
     * Observers that attach late still receive the last posted wrapper, because LiveData keeps its
     * latest value.
     */
    fun fetchEBTToken(ebtCreateToken: EBTCreateTokenRequest,sessionId:String): MutableLiveData<DataWrapper<EBTCreateToken>> {
        setupValidEnvironment()
        val mutableLiveData = MutableLiveData<DataWrapper<EBTCreateToken>>()
        val getEBTCreateTokenAPI = HandleEbtCreateToken(object :
            BaseNetworkDelegate<EBTCreateToken> {
            override fun onSuccess(response: EBTCreateToken?) {
                val dataWrapper = DataWrapper<EBTCreateToken>()
                dataWrapper.data = response
                dataWrapper.status = STATUS.SUCCESS
                mutableLiveData.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper = DataWrapper<EBTCreateToken>()
                dataWrapper.errorCode = "" + error?.httpStatus.toString()
                // message comes straight from getErrorString and is null when error is null, while
                // errorCode then reads "null".
                dataWrapper.message = error?.getErrorString()
                dataWrapper.status = STATUS.FAILED
                mutableLiveData.postValue(dataWrapper)
            }
        },settings,ebtCreateToken,sessionId)
        getEBTCreateTokenAPI.startNwConnection(settings.isDeveloping)
        return mutableLiveData
    }

    // Outside production builds, envConst redirects PROD to DEV (2) or QA
    private fun setupValidEnvironment()
    {
        if (settings.environment == WalletEnvironment.PROD && settings.envConst != 0) {
            settings.environment = if (settings.envConst == 2)WalletEnvironment.DEV else WalletEnvironment.QA
        }
    }

}
