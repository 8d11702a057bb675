/*
 * Submits an IncommRequest through HandleAddIcommCard and returns a LiveData that later receives a
 * SUCCESS or FAILED DataWrapper from the delegate. Before building the handler it may move the
 * shared WalletSettings from PROD to a test environment based on envConst, so the handler is
 * created with the adjusted settings.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData

import com.android.safeway.andwallet.model.InCommResponse
import com.android.safeway.andwallet.model.IncommRequest
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleAddIcommCard
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class AddIncommMethodRepository(private val settings: WalletSettings) {

    fun addIncommPayment(addPaymentTypeRequest: IncommRequest): MutableLiveData<DataWrapper<InCommResponse>> {


        // Runs first so the handler below, and anything else holding the same settings object,
        // sees the adjusted environment.
        setupValidEnvironment()

        val data: MutableLiveData<DataWrapper<InCommResponse>> =
            MutableLiveData<DataWrapper<InCommResponse>>()
        val addPaymentTypeHandler: HandleAddIcommCard =
            HandleAddIcommCard(object : BaseNetworkDelegate<InCommResponse> {
                override fun onSuccess(response: InCommResponse?) {
                    val responseData = DataWrapper<InCommResponse>()
                    responseData.data = response
                    responseData.status = DataWrapper.STATUS.SUCCESS
                    data.postValue(responseData)
                }

                override fun onError(error: BaseNetworkError?) {
                    val responseData = DataWrapper<InCommResponse>()
                    // A null error yields the literal string "null" here.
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
        // Only PROD with a nonzero envConst changes: envConst 2 gives DEV, any other nonzero value
        // such as 1 gives QA, and 0 leaves PROD. The change stays on settings, so later calls skip
        // this branch.
        if (settings.environment == WalletEnvironment.PROD && settings.envConst != 0) {
            settings.environment =
                if (settings.envConst == 2) WalletEnvironment.DEV else WalletEnvironment.QA
        }
    }
}
