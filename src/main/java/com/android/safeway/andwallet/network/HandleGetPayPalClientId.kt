/*
 * Requests a client token by GET from a URL built from an environment code and a banner name, and
 * authenticates with a bearer access token and a store id. Unlike the settings-based handlers, it
 * receives every value as a plain string and builds its headers from scratch. Utils chooses the
 * subscription key for the environment. The typed GetPayPalClientIdResponse or the error is passed
 * to the delegate.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.GetPayPalClientIdResponse
import com.android.safeway.andwallet.util.Utils
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleGetPayPalClientId(private val delegate: BaseNetworkDelegate<GetPayPalClientIdResponse>,
                              private val environment : String,
                              private val banner : String,
                              private val accessToken : String,
                              private val storeId : String) : NWHandler<GetPayPalClientIdResponse>() {

    override fun getUrl(): String {
        // Both the numeric code and its name select a host and path. For example, "2", "QA" and
        // "QA2" all give the qa2 host. Any value not listed, such as "STAGE", falls back to the
        // same production URL as "0" or "PROD".
        return when(environment) {
            "0", "PROD" -> "https://www."+ banner.toString() +".com/abs/int/ospg/tokenvault/v4/wallet/get-client-token"
            "1", "QA1" -> "https://www-qa1." + banner.toString() +".com/abs/qa2int/ospg/tokenvault/v4/wallet/get-client-token"
            "2", "QA", "QA2" -> "https://www-qa2." + banner.toString() +".com/abs/qaint/ospg/tokenvault/v4/wallet/get-client-token"
            else -> "https://www."+ banner.toString() +".com/abs/int/ospg/tokenvault/v4/wallet/get-client-token"
        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.add(Pair("Authorization", "Bearer $accessToken"))
        headers.add(Pair("storeId", storeId))
        // The request id is a fixed literal, so every call sends the same one.
        headers.add(Pair("x-swy-request-id", "a1421bf2-8019-4404-99a6-1ba1b29de585"))
        headers.add(Pair("platform","android"))
        val subscriptionKey = Utils.getSubScriptionKeyForCreditType(environment)
        headers.add(Pair( "Ocp-Apim-Subscription-Key", subscriptionKey))
        return headers
    }

    override fun getResponseType(): Class<GetPayPalClientIdResponse> {
        return GetPayPalClientIdResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return "HandleGetPayPalClientId"
    }


    override fun returnError(error: BaseNetworkError) {
        // Replaces errorString with the result of getAPIErrorCode, which yields "" for a null
        // string and the same text otherwise.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<GetPayPalClientIdResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }
}
