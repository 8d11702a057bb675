/*
 * Requests an EBTCreateSession with no arguments beyond settings and reports it through LiveData
 * wrapped in a DataWrapper. The environment rewrite runs first, then HandleEbtCreateSession is
 * built with the callback object and started with settings.isDeveloping. Success and failure each
 * post a new DataWrapper rather than changing an earlier one.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.EBTCreateSession
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleEbtCreateSession
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

class EbtSessionRepository(private val settings: WalletSettings) {
    /**
     * Every call starts a new request, so calling twice yields two separate LiveData objects and
     * two requests.
     */
    fun fetchEBTCreateSession(): MutableLiveData<DataWrapper<EBTCreateSession>> {
        setupValidEnvironment()
        val mutableLiveData = MutableLiveData<DataWrapper<EBTCreateSession>>()
        val getEBTCreateSessionAPI = HandleEbtCreateSession(object :
            BaseNetworkDelegate<EBTCreateSession> {
            override fun onSuccess(response: EBTCreateSession?) {
                val dataWrapper = DataWrapper<EBTCreateSession>()
                dataWrapper.data = response
                dataWrapper.status = STATUS.SUCCESS
                // Observers branch on the status set just before posting: SUCCESS here and FAILED
                // in onError.
                mutableLiveData.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper = DataWrapper<EBTCreateSession>()
                dataWrapper.errorCode = "" + error?.httpStatus.toString()
                dataWrapper.message = error?.getErrorString()
                dataWrapper.status = STATUS.FAILED
                mutableLiveData.postValue(dataWrapper)
            }
        }, settings)
        getEBTCreateSessionAPI.startNwConnection(settings.isDeveloping)
        return mutableLiveData
    }

    // Outside production builds, envConst redirects PROD to DEV (2) or QA
    private fun setupValidEnvironment() {
        if (settings.environment == WalletEnvironment.PROD && settings.envConst != 0) {
            // Any nonzero envConst other than 2, such as 1 or 5, selects QA.
            settings.environment = if (settings.envConst == 2)WalletEnvironment.DEV else WalletEnvironment.QA
        }
    }
}
