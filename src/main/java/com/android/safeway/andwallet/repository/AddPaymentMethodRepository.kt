/*
 * Posts an AddPaymentTypeRequest through HandleAddNewPaymentCard and hands back a LiveData at
 * once; the delegate fills it later with a DataWrapper carrying either the response and SUCCESS or
 * the HTTP status, message and FAILED. An environment check on the shared settings runs before the
 * request is built.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData

import com.android.safeway.andwallet.model.AddPaymentTypeRequest
import com.android.safeway.andwallet.model.AddPaymentTypeResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleAddNewPaymentCard
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class AddPaymentMethodRepository(private val settings: WalletSettings) {

    fun addPaymentMethod(addPaymentTypeRequest: AddPaymentTypeRequest): MutableLiveData<DataWrapper<AddPaymentTypeResponse>> {


        // Must come before the handler is built, since the settings object passed to
        // HandleAddNewPaymentCard is the one this call may rewrite.
        setupValidEnvironment()

        val data: MutableLiveData<DataWrapper<AddPaymentTypeResponse>> =
            MutableLiveData<DataWrapper<AddPaymentTypeResponse>>()
        val addPaymentTypeHandler: HandleAddNewPaymentCard =
            HandleAddNewPaymentCard(object : BaseNetworkDelegate<AddPaymentTypeResponse> {
                override fun onSuccess(response: AddPaymentTypeResponse?) {
                    val responseData = DataWrapper<AddPaymentTypeResponse>()
                    responseData.data = response
                    responseData.status = DataWrapper.STATUS.SUCCESS
                    data.postValue(responseData)
                }

                override fun onError(error: BaseNetworkError?) {
                    val responseData = DataWrapper<AddPaymentTypeResponse>()
                    // A null error gives errorCode the text "null" because toString() on a null
                    // receiver returns that string.
                    responseData.errorCode = error?.httpStatus.toString()
                    responseData.message = error?.errorString
                    responseData.status = DataWrapper.STATUS.FAILED
                    data.postValue(responseData)
                }

            }, settings, addPaymentTypeRequest)

        addPaymentTypeHandler.startNwConnection(settings.isDeveloping)
        return data
    }

    private fun setupValidEnvironment() {
        // Example: PROD with envConst 2 becomes DEV, with envConst 3 becomes QA, with 0 stays
        // PROD; a non-PROD environment is never touched.
        if (settings.environment == WalletEnvironment.PROD && settings.envConst != 0) {
            settings.environment =
                if (settings.envConst == 2) WalletEnvironment.DEV else WalletEnvironment.QA
        }
    }
}
