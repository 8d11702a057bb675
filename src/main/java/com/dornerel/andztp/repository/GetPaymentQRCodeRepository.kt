/*
 * Requests a payment QR code and returns a LiveData that receives one DataWrapper when the request
 * ends. HandleGetPaymentQRCode gets the delegate, the settings and the ZTPAuthPreferences held by
 * this repository. The delegate wraps a response as SUCCESS or an error as FAILED, then posts it.
 * Apart from the two constructor arguments, nothing is kept between calls.
 */
package com.dornerel.andztp.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.GetPaymentQRCodeResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleGetPaymentQRCode
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper

class GetPaymentQRCodeRepository(settings: ZTPSettings, sharedPref: ZTPAuthPreferences) {

    private val settings: ZTPSettings = settings
    private val sharedPref: ZTPAuthPreferences = sharedPref

    fun fetchPaymentQRCode(): MutableLiveData<DataWrapper<GetPaymentQRCodeResponse>> {
        val data = MutableLiveData<DataWrapper<GetPaymentQRCodeResponse>>()

        val task = HandleGetPaymentQRCode(object : BaseNetworkDelegate<GetPaymentQRCodeResponse> {
            override fun onSuccess(response: GetPaymentQRCodeResponse?) {
                val wrapper = DataWrapper<GetPaymentQRCodeResponse>().apply {
                    this.data = response
                    status = DataWrapper.STATUS.SUCCESS
                }
                // postValue can be called from whatever thread the delegate is invoked on.
                data.postValue(wrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<GetPaymentQRCodeResponse>().apply {
                    // A missing error object turns the code into the text "null".
                    errorCode = error?.httpStatus.toString()
                    message = error?.errorString
                    status = DataWrapper.STATUS.FAILED
                }
                data.postValue(wrapper)
            }

        }, settings, sharedPref)

        // Each call starts its own request and returns its own LiveData.
        task.startNwConnection(settings.isDeveloping)
        return data
    }
}
