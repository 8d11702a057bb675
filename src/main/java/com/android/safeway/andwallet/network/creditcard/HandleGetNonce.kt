/*
 * Requests a nonce from the FD service by POSTing the caller's GetNonceRequest as JSON to the
 * fdURL fixed in the card environment, not to a banner-specific URL. Unlike the other credit-card
 * handlers, it builds its own headers: the supplied token id as a bearer token, the configured FD
 * API key and time-based values. The delegate receives the NonceResponse on success, or the error
 * with a null errorString turned into "".
 */
package com.android.safeway.andwallet.network.creditcard

import com.android.safeway.andwallet.model.creditcard.GetNonceRequest
import com.android.safeway.andwallet.model.creditcard.NonceResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import java.util.Date
import kotlin.Pair

/**
 * Provides API for getting a nonce
 */
class HandleGetNonce(private val delegate: BaseNetworkDelegate<NonceResponse>, private val settings: WalletSettings, private val requestObj: GetNonceRequest, private val tokenId: String) : NWHandler<NonceResponse>() {

    override fun getUrl(): String {
        return settings.environment.cardEnv.fdURL
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        // Date().time is milliseconds since the epoch. It is read once, so both time-based headers
        // come from the same instant.
        val unixTimestamp = Date().time
        val unixTimestampString = unixTimestamp.toString()

        headers.add(Pair("Authorization", "Bearer $tokenId"))
        headers.add(Pair("Api-Key", settings.environment.cardEnv.fdAPIKey))
        headers.add(Pair("Timestamp", unixTimestampString))
        // The request id is the timestamp plus one. A reading of 5000 gives Timestamp "5000" and
        // Client-Request-Id "5001". Both are recomputed on each call, so separate calls to
        // getHeaders can yield different values.
        headers.add(Pair("Client-Request-Id", (unixTimestamp + 1).toString()))
        headers.add(Pair("Content-Type", "application/json"))

        return headers
    }

    override fun getRequestData(): String {
        return Gson().toJson(requestObj)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getErrorLabelName(): String {
        return "HandleGetNonce"
    }

    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<NonceResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<NonceResponse> {
        return NonceResponse::class.java
    }

}
