/*
 * Fetches a GiftCardLimitReachedResponse by GET from the banner's gift-card-limit URL and
 * identifies the user by uuid, sent both as a header and as a query parameter. Unlike the other
 * settings-based handlers, it builds every header itself instead of starting from the generic set,
 * and it takes the bearer token and the uuid from settings. No body is built. The parsed response,
 * or the error unchanged, goes to the delegate.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.GiftCardLimitReachedResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleGiftCardLimitReached(
    private val delegate: BaseNetworkDelegate<GiftCardLimitReachedResponse>,
    private val settings: WalletSettings,
) : NWHandler<GiftCardLimitReachedResponse>() {

    override fun getUrl(): String {
        return settings.environment.getGiftCardLimitReached(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.add(Pair("Content-Type", "application/json"))
        // The request id is a fixed literal, so it is the same on every call.
        headers.add(Pair("x-swy-request-id", "weweqeqwesd1008"))
        headers.add(Pair("platform", "android"))
        headers.add(Pair("x-swy-client-name", "android"))
        headers.add(Pair("Authorization", "Bearer " + settings.accessToken))
        // The subscription key comes from Utils, looked up by the environment's toString() text,
        // not from the key the environment object supplies to the other handlers.
        headers.add(Pair("Ocp-Apim-Subscription-Key",
            Utils.getSubScriptionKeyForBannerCash(settings.environment.toString())))
        headers.add(Pair("uuid", settings.uuid))
        return headers
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val parameters = mutableListOf<Pair<String, String>>()
        // This is the same uuid as the header, so each request carries it twice.
        parameters.add("uuid" to settings.uuid)
        return parameters
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getResponseType(): Class<GiftCardLimitReachedResponse> {
        return GiftCardLimitReachedResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return "HandleGiftCardLimitReached"
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<GiftCardLimitReachedResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }
}
