/*
 * Updates the CVV and expiry of a stored payment method and reports the result as LiveData of
 * AddPaymentTypeResponse. Before each request, updateCvvNExp may rewrite the environment inside
 * the shared WalletSettings. It then passes those settings and the request to
 * HandleUpdateCvvAndExpValues. The delegate posts one DataWrapper, either SUCCESS with the
 * response or FAILED with the status and message.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.AddPaymentTypeResponse
import com.android.safeway.andwallet.model.UpdateCvvAndExpTypeRequest
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleUpdateCvvAndExpValues
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class UpdateCvvNExpMethodRepository(private val settings: WalletSettings){

    fun updateCvvNExp(
        updateCvvNExpRequest: UpdateCvvAndExpTypeRequest
    ): MutableLiveData<DataWrapper<AddPaymentTypeResponse>> {
        // This must run before the handler is built, so the handler receives settings that already
        // hold the adjusted environment.
        setupValidEnvironment()
        val data: MutableLiveData<DataWrapper<AddPaymentTypeResponse>> = MutableLiveData()
        // The returned data stays empty until one of these callbacks posts to it.
        HandleUpdateCvvAndExpValues(
            object : BaseNetworkDelegate<AddPaymentTypeResponse> {
                override fun onSuccess(response: AddPaymentTypeResponse?) {
                    data.postValue(DataWrapper<AddPaymentTypeResponse>().apply {
                        this.data = response
                        status = DataWrapper.STATUS.SUCCESS
                    })
                }

                override fun onError(error: BaseNetworkError?) {
                    data.postValue(DataWrapper<AddPaymentTypeResponse>().apply {
                        // A null error stores "null" as the code, and a 401 status stores "401".
                        this.errorCode = error?.httpStatus.toString()
                        this.message = error?.errorString
                        status = DataWrapper.STATUS.FAILED
                    })
                }

            }, settings, updateCvvNExpRequest
        ).startNwConnection(settings.isDeveloping)
        return data

    }

    // A PROD environment with a non-zero envConst is redirected: 2 maps to DEV, anything else to QA.
    private fun setupValidEnvironment() {
        // The new environment is written into settings itself. It therefore persists for other
        // code that shares this WalletSettings. With envConst 0 the environment stays PROD. Once
        // the environment has been redirected, a later call finds it is not PROD and skips this
        // block.
        if (settings.environment == WalletEnvironment.PROD && settings.envConst != 0) {
            settings.environment =
                if (settings.envConst == 2) WalletEnvironment.DEV else WalletEnvironment.QA
        }
    }
}
