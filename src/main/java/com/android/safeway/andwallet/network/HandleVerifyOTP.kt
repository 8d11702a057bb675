/*
 * Posts an OTPVerificationRequest as JSON to the banner's verify-OTP URL and relays the typed
 * OTPVerificationResponse or the error to the delegate. NWHandler obtains the URL, headers, method
 * and body from these overrides before calling returnResult or returnError.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.OTPVerificationRequest
import com.android.safeway.andwallet.model.OTPVerificationResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleVerifyOTP(
    private val delegate: BaseNetworkDelegate<OTPVerificationResponse>,
    private val settings: WalletSettings,
    private val request: OTPVerificationRequest
) : NWHandler<OTPVerificationResponse>() {

    override fun getUrl(): String {
        return settings.environment.getVerifyOTPUrl(settings.bannerName)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Adds only the ucomm subscription key to the generic headers; HandleUpdatePaymentProfile
        // also adds x-functions-key, so the two calls differ in that one header.
        val headers = Utils.getGenericHeaders(settings)
        headers.add(
            "Ocp-Apim-Subscription-Key" to
                    settings.environment.ucommSubscriptionKey
        )
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        val json = Gson()
        // A fresh default Gson is built on each call; null request fields are left out of the
        // body.
        return json.toJson(request)
    }

    override fun returnError(error: BaseNetworkError) {
        // The error reaches the delegate unchanged, so a null errorString stays null.
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<OTPVerificationResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    /**
     * Returns errorString, or "" if the error or its string is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return HandleVerifyOTP::class.java.simpleName
    }

    override fun getResponseType(): Class<OTPVerificationResponse> {
        return OTPVerificationResponse::class.java
    }
}
