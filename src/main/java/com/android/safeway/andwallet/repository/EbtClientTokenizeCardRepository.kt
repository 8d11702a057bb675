/*
 * Requests a ClientTokenizeCard for a ClientTokenizeCardRequest and publishes the outcome as a
 * DataWrapper through LiveData. The repository keeps no state of its own beyond settings, which it
 * shares with the handler and may alter before the request. Results come only from the delegate
 * callbacks, and the method returns the LiveData before either of them has fired.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.ClientTokenizeCard
import com.android.safeway.andwallet.model.ClientTokenizeCardRequest
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleEbtClientTokenizeCard
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

class EbtClientTokenizeCardRepository(private val settings: WalletSettings) {
    fun fetchEBTClinetTokenizeCard(clientTokenRequest: ClientTokenizeCardRequest): MutableLiveData<DataWrapper<ClientTokenizeCard>> {
        setupValidEnvironment()
        val mutableLiveData = MutableLiveData<DataWrapper<ClientTokenizeCard>>()
        val getClientTokenizeCardAPI = HandleEbtClientTokenizeCard(object :
            BaseNetworkDelegate<ClientTokenizeCard> {
            override fun onSuccess(response: ClientTokenizeCard?) {
                val dataWrapper = DataWrapper<ClientTokenizeCard>()
                dataWrapper.data = response
                dataWrapper.status = STATUS.SUCCESS
                // Using postValue rather than setValue lets this callback run on a background
                // thread. LiveData delivers the wrapper on the main thread, and if two posts land
                // before it does, observers see only the later one.
                mutableLiveData.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper = DataWrapper<ClientTokenizeCard>()
                dataWrapper.errorCode = "" + error?.httpStatus.toString()
                dataWrapper.message = error?.getErrorString()
                dataWrapper.status = STATUS.FAILED
                mutableLiveData.postValue(dataWrapper)
            }
        }, settings,clientTokenRequest)
        getClientTokenizeCardAPI.startNwConnection(settings.isDeveloping)
        return mutableLiveData
    }

    // Outside production builds, envConst redirects PROD to DEV (2) or QA
    private fun setupValidEnvironment() {
        if (settings.environment == WalletEnvironment.PROD && settings.envConst != 0) {
            // The change is written into the settings object itself, so it stays in effect for
            // every later user of the same instance.
            settings.environment = if (settings.envConst == 2)WalletEnvironment.DEV else WalletEnvironment.QA
        }
    }

}
