/*
 * Fetches the details of one receipt, identified by the caller's transaction id, and returns a
 * LiveData that later receives a single DataWrapper. HandleGetReceiptDetails takes the delegate,
 * the settings and then the id. The delegate posts a SUCCESS wrapper with the response or a FAILED
 * one with the error's status and message.
 */
package com.dornerel.andztp.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.GetReceiptDetailsResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleGetReceiptDetails
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper

class ReceiptDetailsRepository(settings: ZTPSettings) {

    private val settings: ZTPSettings = settings

    fun fetchReceiptDetails(transactionId: String): MutableLiveData<DataWrapper<GetReceiptDetailsResponse>> {
        val data = MutableLiveData<DataWrapper<GetReceiptDetailsResponse>>()

        val task = HandleGetReceiptDetails(object :
            BaseNetworkDelegate<GetReceiptDetailsResponse> {
            override fun onSuccess(response: GetReceiptDetailsResponse?) {
                val wrapper = DataWrapper<GetReceiptDetailsResponse>().apply {
                    this.data = response
                    status = DataWrapper.STATUS.SUCCESS
                }
                // postValue lets the delegate run on any thread, and observers receive the value
                // on the main thread.
                data.postValue(wrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<GetReceiptDetailsResponse>().apply {
                    // With a null error, the code becomes the text "null".
                    errorCode = error?.httpStatus.toString()
                    message = error?.errorString
                    status = DataWrapper.STATUS.FAILED
                }
                data.postValue(wrapper)
            }

        }, settings, transactionId)

        // A new request and a new LiveData are created on every call, even for the same
        // transaction id.
        task.startNwConnection(settings.isDeveloping)
        return data
    }
}
