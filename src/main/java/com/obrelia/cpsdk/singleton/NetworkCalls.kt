package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.AllPagesResponse
import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConfigurationResponse
import com.obrelia.cpsdk.PostResponse
import com.obrelia.cpsdk.TokenResponse
import com.obrelia.util.network.InternetConnectivityChecker
import com.obrelia.util.network.NetworkCall

import okhttp3.Call

/**
 * Wraps an OkHttp call in the NetworkCall that parses a response of type T. The customer data
 * endpoint and the update endpoints both answer a CPSDKResponse, so the request path tells them
 * apart; any other type is parsed as plain JSON.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T> Call.createCall(
    sequence: Int,
    internetConnectivityChecker: InternetConnectivityChecker?,
    client: CPApiClient
): NetworkCall<T> =
    when (T::class) {
        TokenResponse::class -> GetTokenNetworkCall(this, sequence, internetConnectivityChecker, client)
        AllPagesResponse::class -> PagesNetworkCall(this, sequence, internetConnectivityChecker, client)
        ConfigurationResponse::class -> GetConfigurationNetworkCall(this, sequence, internetConnectivityChecker, client)
        PostResponse::class -> PostUrlNetworkCall(this, sequence, internetConnectivityChecker, client)
        CPSDKResponse::class ->
            if (request().url.encodedPath.endsWith("/security/getdata")) {
                CustomerDataNetworkCall(this, sequence, internetConnectivityChecker, client)
            } else {
                UpdateCPApiNetworkCall(this, sequence, internetConnectivityChecker, client)
            }
        else -> CreateNetworkCall(this, sequence, internetConnectivityChecker, client)
    } as NetworkCall<T>
