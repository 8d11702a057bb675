/*
 * Builds a POST request that turns a GetCpNonceValidationRequest into a JSON body with Gson and
 * sends it to the nonce-validation URL for the configured banner. It then hands either the typed
 * GetCpNonceValidationResponse or the error to the delegate. The URL, the headers and the keys all
 * come from the shared WalletSettings environment, so the handler keeps no state beyond its three
 * constructor values.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.GetCpNonceValidationRequest
import com.android.safeway.andwallet.model.GetCpNonceValidationResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleGetCpNonceValidation(
    private val delegate: BaseNetworkDelegate<GetCpNonceValidationResponse>,
    private val getCpNonceValidationRequest: GetCpNonceValidationRequest,
    private val settings: WalletSettings
) : NWHandler<GetCpNonceValidationResponse>() {

    override fun returnResult(res: BaseNetworkResult<GetCpNonceValidationResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        // Rewrites errorString through getAPIErrorMessage before the delegate sees it, so a null
        // message arrives as an empty string and any other text passes through unchanged.
        error.errorString = getAPIErrorMessage(error)
        delegate.onError(error)
    }

    override fun getUrl(): String {
        return settings.environment.getCpNonceValidation(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Starts from the generic header list built from settings, then appends the subscription
        // key and the functions key, so both environment keys go out with each request from this
        // handler.
        val headers: MutableList<Pair<String, String>> = Utils.getGenericHeaders(settings)
        val ocpSubscriptionKey: String = settings.environment.ucommSubscriptionKey
        headers.add(Pair( "Ocp-Apim-Subscription-Key", ocpSubscriptionKey))
        headers.add(Pair("x-functions-key", settings.environment.xFunKey))
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(getCpNonceValidationRequest)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<GetCpNonceValidationResponse> {
        return GetCpNonceValidationResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return "HandleGetCpNonceValidation"
    }

}
