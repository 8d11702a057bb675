/*
 * Posts a GetOTPRequest, turned into JSON with Gson, to the OTP URL for the configured banner. It
 * then forwards the parsed GetOTPResponse or the error to the delegate. Unlike the nonce and
 * profile handlers, it adds only the subscription key to the generic headers and sends no
 * functions key.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.GetOTPRequest
import com.android.safeway.andwallet.model.GetOTPResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleGetOTP(
    private val delegate: BaseNetworkDelegate<GetOTPResponse>,
    private val settings: WalletSettings,
    private val request: GetOTPRequest
) : NWHandler<GetOTPResponse>() {

    override fun getUrl(): String {
        return settings.environment.getOTPUrl(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = Utils.getGenericHeaders(settings)
        val ocpSubscriptionKey: String = settings.environment.ucommSubscriptionKey
        headers.add(Pair( "Ocp-Apim-Subscription-Key", ocpSubscriptionKey))
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String { val gson = Gson()
        return gson.toJson(request)
    }

    override fun returnError(error: BaseNetworkError) {
        // Passes the error to the delegate untouched: errorString is not rewritten here, so a null
        // message stays as it is instead of becoming an empty string.
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<GetOTPResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        // The code and the message both read the same errorString, and both give "" when the error
        // or its string is null.
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<GetOTPResponse> {
        return GetOTPResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return "HandleGetOTP"
    }
}
