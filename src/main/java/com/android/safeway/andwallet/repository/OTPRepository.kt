/*
 * Requests a one-time password and verifies one, each through its own network handler. getOTP and
 * verifyOTP share only settings. Each call builds a fresh MutableLiveData, starts the request and
 * returns the LiveData before any result arrives, so callers observe it for one SUCCESS or FAILED
 * DataWrapper. Nothing here makes verifyOTP wait for getOTP; callers choose the order.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.GetOTPRequest
import com.android.safeway.andwallet.model.GetOTPResponse
import com.android.safeway.andwallet.model.OTPVerificationRequest
import com.android.safeway.andwallet.model.OTPVerificationResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleGetOTP
import com.android.safeway.andwallet.network.HandleVerifyOTP
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

class OTPRepository(
    private val settings: WalletSettings
) {
    fun getOTP(request: GetOTPRequest): MutableLiveData<DataWrapper<GetOTPResponse?>> {
        val status = MutableLiveData<DataWrapper<GetOTPResponse?>>()
        HandleGetOTP(
                object : BaseNetworkDelegate<GetOTPResponse> {
                    override fun onSuccess(data: GetOTPResponse?) {
                        val wrapper = DataWrapper<GetOTPResponse?>()
                        wrapper.data = data
                        wrapper.status = STATUS.SUCCESS
                        status.postValue(wrapper)
                    }

                    override fun onError(error: BaseNetworkError?) {
                        val wrapper = DataWrapper<GetOTPResponse?>()
                        // A null error gives errorCode the text "null", since the safe call yields
                        // null and toString on null returns that string; the trailing empty string
                        // adds nothing.
                        wrapper.errorCode = error?.httpStatus.toString() + ""
                        wrapper.message = error?.errorString
                        wrapper.status = STATUS.FAILED
                        status.postValue(wrapper)
                    }
                },
                settings,
                request
        ).startNwConnection(
                settings.isDeveloping
        )
        return status
    }

    /**
     * Mirrors getOTP with the verification request and response types. Whether the code matched is
     * read from the posted data or the FAILED wrapper; nothing is checked here.
     */
    fun verifyOTP(request: OTPVerificationRequest): MutableLiveData<DataWrapper<OTPVerificationResponse?>> {
        val status = MutableLiveData<DataWrapper<OTPVerificationResponse?>>()
        HandleVerifyOTP(
                object : BaseNetworkDelegate<OTPVerificationResponse> {
                    override fun onSuccess(data: OTPVerificationResponse?) {
                        val wrapper = DataWrapper<OTPVerificationResponse?>()
                        wrapper.data = data
                        wrapper.status = STATUS.SUCCESS
                        // postValue may be called from the network thread; if two results were
                        // posted before the main thread ran, observers would see only the last.
                        status.postValue(wrapper)
                    }

                    override fun onError(error: BaseNetworkError?) {
                        val wrapper = DataWrapper<OTPVerificationResponse?>()
                        wrapper.errorCode = error?.httpStatus.toString() + ""
                        wrapper.message = error?.errorString
                        wrapper.status = STATUS.FAILED
                        status.postValue(wrapper)
                    }
                },
                settings,
                request
        ).startNwConnection(
                settings.isDeveloping
        )
        return status
    }

}
