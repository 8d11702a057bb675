/*
 * Builds OkHttp requests for the connect-pay gateway and wraps each one as a NetworkCall typed by
 * its response model. Each public method sets the URL and headers: API key, bearer Client-Token,
 * millisecond Timestamp and compatibilityMode, in whatever mix its endpoint uses. It then hands
 * the builder to the private create extension. That extension numbers the request, logs it with
 * credential headers masked and turns the OkHttp Call into a NetworkCall together with the
 * connectivity checker and this client. The request counter is the only state the methods share.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.AesEncryptedRequestPayload
import com.obrelia.cpsdk.AllPagesResponse
import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConfigurationResponse
import com.obrelia.cpsdk.Crypto
import com.obrelia.cpsdk.PostResponse
import com.obrelia.cpsdk.Security
import com.obrelia.cpsdk.Token
import com.obrelia.cpsdk.TokenRequest
import com.obrelia.cpsdk.TokenResponse
import com.obrelia.cpsdk.createSignature
import com.obrelia.util.network.InternetConnectivityChecker
import com.obrelia.util.network.NetworkCall
import com.obrelia.util.network.bodyToString
import com.obrelia.util.network.toJsonRequestBody
import com.obrelia.util.utils.FDLogger
import com.google.gson.Gson
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class CPApiClient internal constructor(internal val internetConnectivityChecker: InternetConnectivityChecker,
                                       internal val gson: Gson,
                                       private val okHttpClient: OkHttpClient) {

    /**
     * Shared by every request; incrementAndGet is atomic, so concurrent callers get distinct
     * numbers 1, 2, 3 and so on, which only tie the log lines of one request together.
     */
    private val atomicInteger = AtomicInteger()

    /**
     * Public and mutable, so any holder of the client can change it; it starts at 401, the HTTP
     * Unauthorized status code.
     */
    var SESSION_TIMEOUT: Int = 401

    fun getToken(apiKey: String,
                 apiSecret: String,
                 fdCustomerId: String,
                 hostname: String,
                 base64Provider: Base64Provider): NetworkCall<TokenResponse> {

        // The same object is both signed and posted as the body, so the signature is computed over
        // exactly what is sent.
        val tokenRequest = TokenRequest(Token(fdCustomerId), Security(isReplay = true))

        // Read once and reused for the signature and the Timestamp header; reading the clock twice
        // could let the two values differ by a millisecond.
        val timestamp = Date().time.toString()

        return Request.Builder()
                .url("$hostname/gateway/v2/connectpay/security/createsessiontoken")
                .addHeader("Api-Key", apiKey)
                .addHeader("Authorization", tokenRequest.createSignature(timestamp, gson, apiKey, apiSecret, base64Provider))
                .addHeader("Timestamp", timestamp)
                .addHeader("compatibilityMode", Crypto.VERSION)
                .post(tokenRequest.toJsonRequestBody(gson))
                .create(okHttpClient, internetConnectivityChecker, this)
    }

    /**
     * A GET with no body; tokenId is sent as "Bearer <tokenId>" in Client-Token.
     */
    fun getPages(apiKey: String, tokenId: String, hostname: String): NetworkCall<AllPagesResponse> {

        return Request.Builder()
                .url("$hostname/gateway/v2/connectpay/hosted-pages/pages")
                .addHeader("Api-Key", apiKey)
                .addHeader("Client-Token", "Bearer $tokenId")
                .addHeader("Timestamp", Date().time.toString())
                .get()
                .create(okHttpClient, internetConnectivityChecker, this)
    }

    /**
     * Here the base URL comes from environment, and no Timestamp header is sent; configId is
     * inserted into the path as given.
     */
    fun getConfiguration(tokenId: String, configId: String, environment: String, apiKey: String): NetworkCall<ConfigurationResponse> {

        return Request.Builder()
                .url("$environment/gateway/v2/connectpay/hosted-pages/pages/$configId/contents")
                .addHeader("Client-Token", "Bearer $tokenId")
                .addHeader("Api-Key", apiKey)
                .get()
                .create(okHttpClient, internetConnectivityChecker, this)
    }

    /**
     * endpoint is appended straight after hostname, so it must begin with "/". The method is
     * chosen by exact string match: "/gateway/v2/connectpay/consumerprofile/update" becomes PATCH,
     * but the same path with a trailing slash falls through to POST.
     */
    fun updateCPApi(saveAccountRequest: AesEncryptedRequestPayload, tokenId: String, apiKey: String, hostname: String, endpoint: String): NetworkCall<CPSDKResponse> {

        val builder = Request.Builder()
                .url("$hostname$endpoint")
                .addHeader("Api-Key", apiKey)
                .addHeader("Content-Type", "application/json")
                .addHeader("Timestamp", Date().time.toString())
                .addHeader("Client-Token", "Bearer $tokenId")
                .addHeader("compatibilityMode", Crypto.VERSION)

        // The HTTP method depends on the endpoint; everything else is posted
        when (endpoint) {
            "/gateway/v2/connectpay/consumerprofile/close" -> builder.delete(saveAccountRequest.toJsonRequestBody(gson))
            "/gateway/v2/connectpay/consumerprofile/update" -> builder.patch(saveAccountRequest.toJsonRequestBody(gson))
            "/gateway/v2/connectpay/consumerprofile/validate" -> builder.patch(saveAccountRequest.toJsonRequestBody(gson))
            else -> builder.post(saveAccountRequest.toJsonRequestBody(gson))
        }

        // create builds the request with whichever method the when branch set.
        return builder.create(okHttpClient, internetConnectivityChecker, this)
    }

    /**
     * url is used whole, with no API key or Client-Token; the customer is identified by the
     * fdCustomerId header instead.
     */
    fun updatePostUrl(url: String, postUrlStatusRequest: String, fdCustomerId: String): NetworkCall<PostResponse> {

        val builder = Request.Builder()
                .url(url)
                .addHeader("Content-Type", "application/json")
                .addHeader("Timestamp", Date().time.toString())
                .addHeader("fdCustomerId", fdCustomerId)
                .addHeader("compatibilityMode", Crypto.VERSION)

        builder.post(postUrlStatusRequest.toJsonRequestBody(gson))

        return builder.create(okHttpClient, internetConnectivityChecker, this)
    }

    /**
     * Always a POST, since the encrypted payload travels in the body.
     */
    fun getCustomerData(saveAccountRequest: AesEncryptedRequestPayload, tokenId: String, apiKey: String, hostname: String): NetworkCall<CPSDKResponse> {

        return Request.Builder()
                .url("$hostname/gateway/v2/connectpay/security/getdata")
                .addHeader("Api-Key", apiKey)
                .addHeader("Content-Type", "application/json")
                .addHeader("Client-Token", "Bearer $tokenId")
                .addHeader("Timestamp", Date().time.toString())
                .addHeader("compatibilityMode", Crypto.VERSION)
                .post(saveAccountRequest.toJsonRequestBody(gson))
                .create(okHttpClient, internetConnectivityChecker, this)
    }

    /**
     * Inline with a reified T, so each caller's declared return type fixes T for createCall. The
     * parameters shadow the class properties of the same names, and every caller passes the
     * class's own.
     */
    private inline fun <reified T> Request.Builder.create(okHttpClient: OkHttpClient, internetConnectivityChecker: InternetConnectivityChecker, cpApiClient: CPApiClient): NetworkCall<T> {

        val requestNumber = atomicInteger.incrementAndGet()

        // Built once, so the request that is logged is the same object given to newCall.
        val request = this.build()

        // Credential headers are masked before logging
        val loggedHeaders = request.headers.toMultimap().mapValues { (name, values) ->
            if (name.equals("Authorization", true) || name.equals("Client-Token", true) || name.equals("Api-Key", true)) listOf("***") else values
        }

        FDLogger.d("NETWORK", "REQUEST $requestNumber URL: ${request.url}")
        FDLogger.d("NETWORK", "REQUEST $requestNumber HEADERS: ${loggedHeaders.entries}")
        FDLogger.d("NETWORK", "REQUEST $requestNumber METHOD: ${request.method}")
        FDLogger.d("NETWORK", "REQUEST $requestNumber BODY:")
        // Only headers are masked; the body is logged as bodyToString renders it.
        FDLogger.json("NETWORK", request.bodyToString())

        // newCall only prepares the call and does not run it; running it is left to the
        // NetworkCall that createCall returns.
        val call = okHttpClient.newCall(request)

        return call.createCall(requestNumber, internetConnectivityChecker, cpApiClient)
    }

    /**
     * Delegates to the checker passed in through the constructor.
     */
    fun hasInternetConnectivity(): Boolean {
        return internetConnectivityChecker.hasInternetConnectivity()
    }
}
