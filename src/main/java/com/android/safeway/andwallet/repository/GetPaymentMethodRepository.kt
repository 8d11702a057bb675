/*
 * Each fetch first adjusts the environment on the shared WalletSettings, then starts the
 * payment-method request with those settings, the shop settings and the shop request. It returns a
 * MutableLiveData at once, and that LiveData later receives one SUCCESS or FAILED DataWrapper when
 * the delegate fires.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.ShopPaymentRequestData
import com.android.safeway.andwallet.model.WalletPaymentMethodsResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandlePaymentMethods
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

/*
 * Fetches the available payment methods from the server and posts the result to the UI.
 */
class GetPaymentMethodRepository(
        private val settings: WalletSettings,
    private val shopSettings: ShopSettings
) {
    fun fetchGetAllPaymentMethods(shopReqData: ShopPaymentRequestData): MutableLiveData<DataWrapper<WalletPaymentMethodsResponse?>> {
        // Runs before HandlePaymentMethods is created, so the settings handed to it already carry
        // the adjusted environment.
        setupValidEnvironment()
        val status = MutableLiveData<DataWrapper<WalletPaymentMethodsResponse?>>()
        HandlePaymentMethods(object: BaseNetworkDelegate<WalletPaymentMethodsResponse> {
            override fun onSuccess(data: WalletPaymentMethodsResponse?) {
                val wrapper = DataWrapper<WalletPaymentMethodsResponse?>()
                wrapper.data = data
                wrapper.status = STATUS.SUCCESS
                status.postValue(wrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<WalletPaymentMethodsResponse?>()
                // A null error makes errorCode the text "null", since toString on a null reference
                // returns that string.
                wrapper.errorCode = error?.httpStatus.toString() + ""
                wrapper.message = error?.errorString
                wrapper.status = STATUS.FAILED
                status.postValue(wrapper)
            }
        }, settings, shopSettings, shopReqData).startNwConnection(settings.isDeveloping)
        return status
    }

    /**
     * Rewrites settings.environment only when it is PROD and envConst is nonzero. For example,
     * envConst 2 gives DEV, while 1 or 3 gives QA, and 0 leaves PROD. The new value stays on the
     * shared settings object, so later calls find a non-PROD environment and skip the switch.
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
