/*
 * Sends a prepaid reload request as a Gson-serialized POST body and reports the result to the
 * delegate. The headers are the generic wallet headers plus the ucomm subscription key. On failure
 * it tries to read the error body as a PrePaidReloadResponse to build a title and message joined
 * with '#'. It wraps these in a NetworkErrorWrapper that also carries the raw body and the HTTP
 * status.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.PrePaidReloadRequest
import com.android.safeway.andwallet.model.PrePaidReloadResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.NetworkErrorWrapper

class HandleSVCPrePaidReload(
    private val delegate: BaseNetworkDelegate<PrePaidReloadResponse>,
    private val settings: WalletSettings,
    private val request: PrePaidReloadRequest
) : NWHandler<PrePaidReloadResponse>() {
    override fun getUrl(): String {
        return settings.environment.getPrepaidReload(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // getGenericHeaders has to return a mutable list because the subscription key is appended
        // after the shared headers.
        val headers: MutableList<Pair<String, String>> = Utils.getGenericHeaders(settings)
        headers.add(
            Pair(
                "Ocp-Apim-Subscription-Key",
                settings.environment.ucommSubscriptionKey
            )
        )
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        val gson = Gson()
        return (gson.toJson(request))
    }

    override fun returnError(error: BaseNetworkError) {
        var failureResponse: PrePaidReloadResponse? = null

        // If errorString is not valid JSON, Gson throws JsonSyntaxException. That exception is
        // caught, so failureResponse stays null and both defaults below apply.
        try {
            val gson = Gson()
            failureResponse = gson.fromJson(
                error.errorString,
                PrePaidReloadResponse::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            // unparsable body: the default title and message below are used
        }

        // The title comes from the first details entry and the message from the last, so a single
        // entry supplies both. A missing or empty list, or a null field, falls back to the fixed
        // text.
        val title = failureResponse?.details?.firstOrNull()?.category ?: "Transfer Declined"

        val message = failureResponse?.details?.lastOrNull()?.description ?: "Please review the email we will send shortly to know why your transfer was declined or call payment center at 1-800-555-0100"

        // The first argument packs both parts as "title#message": for example, category "Limit"
        // and description "Over max" give "Limit#Over max". The unparsed body and the HTTP status
        // are passed through alongside it.
        val wrapper = NetworkErrorWrapper("$title#$message", error.errorString, error.httpStatus)

        delegate.onError(wrapper)
    }

    override fun returnResult(res: BaseNetworkResult<PrePaidReloadResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return "PrePaidReloadResponse"
    }

    override fun getResponseType(): Class<PrePaidReloadResponse> {
        return PrePaidReloadResponse::class.java
    }
}
