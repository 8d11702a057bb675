/*
 * Starts a PayPal payment creation request and returns a LiveData that later holds a DataWrapper
 * with either the response or the error. Before the request is built, the shared WalletSettings
 * may be switched from PROD to DEV or QA based on its envConst, and that change stays on the
 * settings object for anything else that reads it. The handler is then started with the developing
 * flag and its delegate posts SUCCESS or FAILED.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.PaypalCreatePaymentRequest
import com.android.safeway.andwallet.model.PaypalCreatePaymentResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandlePayPalCreatePayment
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class CreatePayPalPaymentRepository( private val settings: WalletSettings) {

    fun createPaypalPayment(payPalPaymentReq: PaypalCreatePaymentRequest): MutableLiveData<DataWrapper<PaypalCreatePaymentResponse>> {
        // Must run before the handler is built so that the handler reads the adjusted environment
        // from the same settings object.
        setupValidEnvironment()
        val data = MutableLiveData<DataWrapper<PaypalCreatePaymentResponse>>()

        HandlePayPalCreatePayment(object: BaseNetworkDelegate<PaypalCreatePaymentResponse> {
            override fun onSuccess(response: PaypalCreatePaymentResponse?) {
                val dataWrapper: DataWrapper<PaypalCreatePaymentResponse> = DataWrapper<PaypalCreatePaymentResponse>()
                dataWrapper.data = response;
                dataWrapper.status = DataWrapper.STATUS.SUCCESS;
                data.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper: DataWrapper<PaypalCreatePaymentResponse> = DataWrapper<PaypalCreatePaymentResponse>()
                // Concatenating with a null error still gives text: a null error produces "null",
                // and a 401 status produces "401".
                dataWrapper.errorCode = "" + error?.httpStatus
                dataWrapper.message = error?.errorString
                dataWrapper.status = DataWrapper.STATUS.FAILED
                data.postValue(dataWrapper)
            }

        }, settings, payPalPaymentReq).startNwConnection(settings.isDeveloping)

        return data
    }

    /**
     * Only a PROD environment with a nonzero envConst changes: envConst 2 selects DEV, and any
     * other nonzero value such as 1 or 3 selects QA. With envConst 0 or a non-PROD environment,
     * nothing changes.
     */
    private fun setupValidEnvironment() {
        if (settings.environment == WalletEnvironment.PROD && settings.envConst != 0) {
            if (settings.envConst == 2) {
                settings.environment = WalletEnvironment.DEV
            } else {
                settings.environment = WalletEnvironment.QA
            }
        }
    }

}
