/*
 * Posts an IncommRequest as JSON to save an INCOMM benefit card for the customer that
 * settings.guid identifies. The URL, the header list and the body are built from the
 * WalletSettings and the request passed in, and the response is read as InCommResponse. On
 * failure, returnError writes getAPIErrorCode's result back into the error before it hands the
 * error to the delegate. On success, the parsed body goes to the delegate as is.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.InCommResponse
import com.android.safeway.andwallet.model.IncommRequest
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

import kotlin.Pair

class HandleAddIcommCard(
    private val delegate: BaseNetworkDelegate<InCommResponse>,
    private val settings: WalletSettings,
    private val addPaymentTypeRequest: IncommRequest
) : NWHandler<InCommResponse>() {

    /**
     * The URL is the environment base, then the guid, then a fixed path. No separator is inserted
     * before the guid, so any slash there must come from the string that addIncommCard returns.
     */
    override fun getUrl(): String {
        return settings.environment.addIncommCard() + settings.guid +
                "/save-benefit-card-method"
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val tmp = mutableListOf<Pair<String, String>>()
        tmp.add("x-swy-request-id" to "a1421bf2-8019-4404-99a6-1ba1b29de585")
        // The Date header is computed fresh on each call through Utils.getDate.
        tmp.add("Date" to Utils.getDate())
        tmp.add("Content-Type" to "application/vnd.safeway.v1+json")
        tmp.add("x-swy-correlation-id" to "dc1ddfce-39ed-11e8-b467-0ed5f89f718b")
        tmp.add("x-swy-client-name" to "SNAPTokenizeApplication")
        // The subscription key here uses the credit type variant, chosen by the environment's
        // string form.
        tmp.add(
            "Ocp-Apim-Subscription-Key" to Utils.getSubScriptionKeyForCreditType(
                settings.environment.toString()
            )
        )
        // Accept uses the same vendor JSON media type as Content-Type.
        tmp.add("Accept" to "application/vnd.safeway.v1+json")
        tmp.add("storeId" to settings.storeId)
        tmp.add("issuer" to "INCOMM")
        tmp.add("Authorization" to "Bearer ${settings.accessToken}")
        tmp.add("x-swy-banner" to settings.bannerName)
        tmp.add("x-swy-client-name" to "android")
        tmp.add("platform" to "android")
        return tmp
    }

    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(addPaymentTypeRequest)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST

    }

    override fun getErrorLabelName(): String {
        return "HandleAddIcommCard"
    }


    override fun returnError(error: BaseNetworkError) {
        // getAPIErrorCode returns errorString itself, so this reassignment only turns a null
        // errorString into an empty string before the delegate sees it.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<InCommResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    /**
     * The code and the message both come from errorString, and fall back to an empty string when
     * the error or its string is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<InCommResponse> {
        return InCommResponse::class.java
    }
}
