/*
 * Sends a pre-order payment request and reports the result through LiveData. updatePreOrderRepo
 * creates a new LiveData and gives HandlePreOrderPayment a delegate, the request, the environment
 * and the banner. It starts the connection and returns the LiveData. Later the delegate posts one
 * DataWrapper, marked either SUCCESS or FAILED.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.logDebug
import com.android.safeway.andwallet.model.PreOrderPayment
import com.android.safeway.andwallet.model.PreOrderPaymentResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandlePreOrderPayment
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class PreOrderRepository(private val environment: String, private val banner: String) {

    /**
     * Each call makes its own LiveData, so callers must observe the instance this call returns. An
     * earlier instance never receives later results.
     */
    fun updatePreOrderRepo(preOrderReqData: PreOrderPayment): MutableLiveData<DataWrapper<PreOrderPaymentResponse>> {
        val data: MutableLiveData<DataWrapper<PreOrderPaymentResponse>> = MutableLiveData()
        HandlePreOrderPayment(
            object : BaseNetworkDelegate<PreOrderPaymentResponse> {
                override fun onSuccess(response: PreOrderPaymentResponse?) {
                    data.postValue(DataWrapper<PreOrderPaymentResponse>().apply {
                        this.data = response
                        status = DataWrapper.STATUS.SUCCESS
                    })
                }

                override fun onError(error: BaseNetworkError?) {
                    data.postValue(DataWrapper<PreOrderPaymentResponse>().apply {
                        // If error is null, Kotlin's nullable toString gives the text "null"
                        // instead of throwing. An httpStatus of 404 is stored as "404".
                        this.errorCode = error?.httpStatus.toString()
                        this.message = error?.errorString
                        status = DataWrapper.STATUS.FAILED
                    })
                    // This runs only on failure, after the failed wrapper is posted. It writes the
                    // request's order total to the debug log.
                    logDebug(TAG, "Order total: ${preOrderReqData.orderTotal}", true)
                }
            }, preOrderReqData, environment, banner
        ).startNwConnection(true)
        return data
    }

    companion object {
        const val TAG = "PreOrderRepository"
    }
}
