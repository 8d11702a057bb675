/*
 * Sends a POST that adds a gift card, serializing the AddGiftCardRequest to JSON with Gson. The
 * NWHandler overrides supply the URL, headers, body, method and expected response class, all taken
 * from the WalletSettings and request given at construction. Results come back through
 * returnResult and returnError, which pass the parsed body or the error to the delegate unchanged.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.AddGiftCardRequest
import com.android.safeway.andwallet.model.AddGiftCardResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

import kotlin.Pair

class HandleAddGiftCard(
    private val delegate: BaseNetworkDelegate<AddGiftCardResponse>,
    private val settings: WalletSettings,
    private val addGiftCardRequest: AddGiftCardRequest
) : NWHandler<AddGiftCardResponse>() {

    /**
     * The endpoint comes from the configured environment, keyed by the banner name.
     */
    override fun getUrl() = settings.environment.addGiftCard(settings.bannerName)

    override fun getHeaders() = mutableListOf<Pair<String, String>>().apply {
        add("Content-Type" to "application/json")
        // The request id is a fixed literal, so it is the same on every call.
        add("x-swy-request-id" to "weweqeqwesd1008")
        add("platform" to "android")
        add("x-swy-client-name" to "android")
        // The bearer token is read from settings each time getHeaders runs, not captured at
        // construction.
        add("Authorization" to "Bearer ${settings.accessToken}")
        // The subscription key is chosen from the environment's string form, using the banner cash
        // variant.
        add("Ocp-Apim-Subscription-Key" to Utils.getSubScriptionKeyForBannerCash(settings.environment.toString()))
        add("uuid" to settings.uuid)
    }

    override fun getRequestData(): String = Gson().toJson(addGiftCardRequest)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getResponseType(): Class<AddGiftCardResponse> = AddGiftCardResponse::class.java

    override fun returnResult(res: BaseNetworkResult<AddGiftCardResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun getErrorLabelName(): String? = "HandleAddGiftCard"

    /**
     * The code and the message both return errorString, or an empty string when the error or its
     * string is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }
}
