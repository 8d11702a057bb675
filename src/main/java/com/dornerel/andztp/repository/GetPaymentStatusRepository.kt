/*
 * Requests the current payment status and returns a LiveData that receives a single DataWrapper
 * once the request completes. HandleGetPaymentStatus is built with the delegate, the settings and
 * the ZTPAuthPreferences passed to this repository. A response is posted as SUCCESS with its data.
 * An error is posted as FAILED with its status and message.
 */
package com.dornerel.andztp.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.GetPaymentStatusResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleGetPaymentStatus
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper

class GetPaymentStatusRepository(settings : ZTPSettings, sharedPref: ZTPAuthPreferences) {
    private val settings : ZTPSettings = settings
    private val sharedPref: ZTPAuthPreferences = sharedPref

    fun fetchPaymentStatusResponse(): MutableLiveData<DataWrapper<GetPaymentStatusResponse>> {
        val data = MutableLiveData<DataWrapper<GetPaymentStatusResponse>>()
        val task = HandleGetPaymentStatus(object : BaseNetworkDelegate<GetPaymentStatusResponse> {
            override fun onSuccess(response: GetPaymentStatusResponse?) {
                val wrapper = DataWrapper<GetPaymentStatusResponse>().apply {
                    this.data = response
                    status = DataWrapper.STATUS.SUCCESS
                }
                // postValue allows the callback to arrive on a background thread, and delivery to
                // observers happens on the main thread.
                data.postValue(wrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<GetPaymentStatusResponse>().apply {
                    // If error is null, the template produces the text "null" for the code.
                    errorCode = "${error?.httpStatus}"
                    message = error?.errorString
                    status = DataWrapper.STATUS.FAILED
                }
                data.postValue(wrapper)
            }

        }, settings, sharedPref)

        // Every call starts a new request, so repeated polling yields a separate LiveData each
        // time.
        task.startNwConnection(settings.isDeveloping);
        return data

    }
}
