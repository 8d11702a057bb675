/*
 * Sends a GetCpNonceValidationRequestDelete as a Gson JSON body by POST and hands the resulting
 * GetCpNonceValidationResponse or the error to the delegate. It uses the same settings-derived
 * URL, the same headers and the same response type as HandleGetCpNonceValidation. The two handlers
 * differ only in the request type they serialize and in their error label.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.GetCpNonceValidationRequestDelete
import com.android.safeway.andwallet.model.GetCpNonceValidationResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleGetCpNonceValidationDelete(
    private val delegate: BaseNetworkDelegate<GetCpNonceValidationResponse>,
    private val getCpNonceValidationRequestDelete: GetCpNonceValidationRequestDelete,
    private val settings: WalletSettings
) : NWHandler<GetCpNonceValidationResponse>() {

    override fun returnResult(res: BaseNetworkResult<GetCpNonceValidationResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        // Turns a null errorString into an empty string before onError is called, because
        // getAPIErrorMessage falls back to "" and otherwise returns the text unchanged.
        error.errorString = getAPIErrorMessage(error)
        delegate.onError(error)
    }

    override fun getUrl(): String {
        return settings.environment.getCpNonceValidation(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // The generic headers come first, followed by the subscription key and the functions key
        // taken from the current environment.
        val headers: MutableList<Pair<String, String>> = Utils.getGenericHeaders(settings)
        val ocpSubscriptionKey: String = settings.environment.ucommSubscriptionKey
        headers.add(Pair( "Ocp-Apim-Subscription-Key", ocpSubscriptionKey))
        headers.add(Pair("x-functions-key", settings.environment.xFunKey))
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // The method is POST, so the only thing that separates this call from the plain validation
        // is the body that getRequestData serializes.
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(getCpNonceValidationRequestDelete)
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
        return "HandleGetCpNonceValidationDelete"
    }

}
