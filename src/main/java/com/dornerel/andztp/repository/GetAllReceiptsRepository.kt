/*
 * Fetches all receipts through HandleGetAllReceipts and returns a LiveData that is empty at first
 * and filled once the request finishes. The anonymous delegate turns a response into a SUCCESS
 * wrapper that carries the data. It turns an error into a FAILED wrapper with the status code and
 * message.
 */
package com.dornerel.andztp.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.GetAllReceiptsResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleGetAllReceipts
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper

class GetAllReceiptsRepository(settings: ZTPSettings) {

    private val settings: ZTPSettings = settings

    fun fetchAllReceipts(): MutableLiveData<DataWrapper<GetAllReceiptsResponse>> {
        val data = MutableLiveData<DataWrapper<GetAllReceiptsResponse>>()
        val task = HandleGetAllReceipts(object : BaseNetworkDelegate<GetAllReceiptsResponse> {
            override fun onSuccess(response: GetAllReceiptsResponse?) {
                val wrapper = DataWrapper<GetAllReceiptsResponse>().apply {
                    this.data = response
                    status = DataWrapper.STATUS.SUCCESS
                }
                // postValue lets this callback run on any thread, and the value is delivered to
                // observers on the main thread.
                data.postValue(wrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<GetAllReceiptsResponse>().apply {
                    // With no error object, toString on the nullable status yields the text
                    // "null".
                    errorCode = error?.httpStatus.toString()
                    message = error?.errorString
                    status = DataWrapper.STATUS.FAILED
                }
                data.postValue(wrapper)
            }

        }, settings)

        // Each call starts a separate request and hands back a new LiveData.
        task.startNwConnection(settings.isDeveloping);
        return data
    }
}
