/*
 * Requests a payment token by POSTing an FDTokenRequest as JSON to the environment's token URL for
 * the banner, and hands the FDTokenResponse to the delegate. Headers are the generic set plus a
 * subscription key and the banner name. Errors reach the delegate with a null errorString turned
 * into "".
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.model.FDTokenResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleFDToken(
    private val delegate: BaseNetworkDelegate<FDTokenResponse>,
    request: FDTokenRequest,
    private val settings: WalletSettings
) : NWHandler<FDTokenResponse>() {

    /**
     * Holds the constructor's request so that getRequestData can serialize it; the property shares
     * its type's name, which Kotlin allows.
     */
    private val FDTokenRequest: FDTokenRequest = request
    override fun returnResult(res: BaseNetworkResult<FDTokenResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun getUrl(): String {
        return settings.environment.getUpayToken(settings.bannerName)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // add is called on the returned list, so Utils.getGenericHeaders has to return a mutable
        // list; the two extra headers are placed after the generic ones.
        val headers = Utils.getGenericHeaders(settings)
        headers.add("Ocp-Apim-Subscription-Key" to settings.environment.ucommSubscriptionKey)
        headers.add("banner" to settings.bannerName)
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String? {
        val gson = Gson()
        return gson.toJson(FDTokenRequest)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return "HandleFDToken"
    }

    override fun getResponseType(): Class<FDTokenResponse> {
        return FDTokenResponse::class.java
    }
}
