/*
 * Sends a patch update for the stored card named by tokenId and reports the result through
 * LiveData. patchCard first adjusts the environment on the shared settings. It then starts
 * HandleUpdatePatchCard with settings, token and request, and returns a MutableLiveData that later
 * receives one SUCCESS or FAILED DataWrapper.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.CreditUpdatePatchRequest
import com.android.safeway.andwallet.model.CreditUpdatePatchResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleUpdatePatchCard
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

class PatchUpdateCardRepository(
        private val settings: WalletSettings
) {
    fun patchCard(tokenId: String, updatePatchRequest: CreditUpdatePatchRequest): MutableLiveData<DataWrapper<CreditUpdatePatchResponse?>> {
        // Runs before the handler is built, so the settings passed to it already hold the adjusted
        // environment.
        setupValidEnvironment()

        val status = MutableLiveData<DataWrapper<CreditUpdatePatchResponse?>>()
        HandleUpdatePatchCard(object : BaseNetworkDelegate<CreditUpdatePatchResponse> {
            override fun onSuccess(data: CreditUpdatePatchResponse?) {
                val wrapper = DataWrapper<CreditUpdatePatchResponse?>()
                wrapper.data= data
                wrapper.status = STATUS.SUCCESS
                status.postValue(wrapper)

            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<CreditUpdatePatchResponse?>()
                // A null error yields the text "null" as errorCode.
                wrapper.errorCode = error?.httpStatus.toString() + ""
                wrapper.message = error?.errorString
                wrapper.status = STATUS.FAILED
                status.postValue(wrapper)
            }
        }, settings, tokenId, updatePatchRequest).startNwConnection(settings.isDeveloping)
        return status
    }

    /**
     * Only a PROD environment with nonzero envConst changes. An envConst of 2 switches it to DEV,
     * other values such as 1 switch it to QA, and 0 leaves it PROD. The new value stays on the
     * settings object for every later caller.
     */
    private fun setupValidEnvironment() {
        if (settings.environment == WalletEnvironment.PROD) {
            if (settings.envConst != 0) {
                if (settings.envConst == 2) {
                    settings.environment = WalletEnvironment.DEV
                } else {
                    settings.environment = WalletEnvironment.QA
                }
            }
        }
    }
}
