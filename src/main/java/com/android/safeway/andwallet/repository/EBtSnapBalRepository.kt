/*
 * Fetches a SnapBal for a transaction id and hands it to observers through LiveData.
 * fetchEBTSnapBal first rewrites the environment on the shared settings, then builds a
 * HandleEbtSnapCardBalance with an anonymous delegate and starts it. The delegate wraps the
 * outcome in a DataWrapper marked SUCCESS or FAILED and posts it to the LiveData, which the caller
 * has already received empty.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.SnapBal
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleEbtSnapCardBalance
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

class EBtSnapBalRepository(private val settings: WalletSettings) {

    fun fetchEBTSnapBal(tranId: String): MutableLiveData<DataWrapper<SnapBal>> {
        // This must run before the handler is built, so the settings it receives already hold the
        // redirected environment.
        setupValidEnvironment()
        val mutableLiveData = MutableLiveData<DataWrapper<SnapBal>>()
        val getEBTSnapBalAPI = HandleEbtSnapCardBalance(object :
            BaseNetworkDelegate<SnapBal> {
            override fun onSuccess(response: SnapBal?) {
                val dataWrapper = DataWrapper<SnapBal>()
                dataWrapper.data = response
                dataWrapper.status = STATUS.SUCCESS
                mutableLiveData.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper = DataWrapper<SnapBal>()
                // An httpStatus of 404 becomes "404", while a null error gives the text "null"
                // rather than a null code.
                dataWrapper.errorCode = "" + error?.httpStatus.toString()
                dataWrapper.message = error?.getErrorString()
                dataWrapper.status = STATUS.FAILED
                mutableLiveData.postValue(dataWrapper)
            }
        }, settings, tranId)
        getEBTSnapBalAPI.startNwConnection(settings.isDeveloping)
        return mutableLiveData
    }

    // Outside production builds, envConst redirects PROD to DEV (2) or QA
    private fun setupValidEnvironment() {
        if (settings.environment == WalletEnvironment.PROD && settings.envConst != 0) {
            settings.environment = if (settings.envConst == 2)WalletEnvironment.DEV else WalletEnvironment.QA
        }
    }

}
