/*
 * Posts an UpdatePaymentProfileRequest as JSON to the banner's payment-profile URL and forwards
 * the typed response or the error to the delegate. NWHandler reads the URL, headers, method and
 * body from these overrides, then calls returnResult or returnError.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.UpdatePaymentProfileRequest
import com.android.safeway.andwallet.model.UpdatePaymentProfileResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * To update payment profile
 */
class HandleUpdatePaymentProfile(
    private val delegate: BaseNetworkDelegate<UpdatePaymentProfileResponse>,
    private val updatePaymentProfileRequest: UpdatePaymentProfileRequest,
    private val settings: WalletSettings
) : NWHandler<UpdatePaymentProfileResponse>() {

    override fun returnResult(res: BaseNetworkResult<UpdatePaymentProfileResponse>) {
        // res.outputContent is passed on as is, with no null check here.
        delegate.onSuccess(res.outputContent)
    }

    override fun getUrl(): String {
        return settings.environment.getUpdatePaymentProfile(settings.bannerName)
    }

    override fun returnError(error: BaseNetworkError) {
        // getAPIErrorMessage echoes errorString, so the net effect is that the delegate gets ""
        // instead of a null errorString.
        error.errorString = getAPIErrorMessage(error)
        delegate.onError(error)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Starts from the shared generic headers and appends two environment keys;
        // getGenericHeaders must return a mutable list for these add calls to compile.
        val headers = Utils.getGenericHeaders(settings)
        headers.add(
            "Ocp-Apim-Subscription-Key" to
                    settings.environment.ucommSubscriptionKey
        )
        headers.add("x-functions-key" to settings.environment.xFunKey)
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }


    override fun getRequestData(): String {
        val json = Gson()
        return json.toJson(updatePaymentProfileRequest)
    }


    /**
     * Returns the raw errorString, or "" when the error or its string is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return HandleUpdatePaymentProfile::class.java.simpleName
    }

    override fun getResponseType(): Class<UpdatePaymentProfileResponse> {
        return UpdatePaymentProfileResponse::class.java
    }
}
