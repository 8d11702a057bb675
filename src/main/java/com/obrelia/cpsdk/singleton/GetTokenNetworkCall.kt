/*
 * Sends one prepared OkHttp token request and turns its response into a NetworkResult holding a
 * TokenResponse, either by blocking in execute or through a callback in enqueue. Both paths read
 * the body once and then run the same ordered checks: connectivity, server error, session timeout,
 * other non-success status, and finally parsing with the client's Gson. Each failed check becomes
 * a NetworkException with a short code and details. execute throws it, and enqueue passes it to
 * callback.error. An OkHttp Call runs at most once, so an instance serves a single execute or
 * enqueue.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConnectPayErrorResponse
import com.obrelia.cpsdk.TokenResponse
import com.obrelia.util.network.InternetConnectivityChecker
import com.obrelia.util.network.NetworkCall
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import com.obrelia.util.utils.FDLogger
import com.github.salomonbrys.kotson.isWildcard
import com.github.salomonbrys.kotson.removeTypeWildcards
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.ParameterizedType
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * sequence only tags log lines so that a request can be matched with its response. checker is
 * consulted only before enqueueing. client supplies the Gson instance, the SESSION_TIMEOUT status
 * and the connectivity checker used after a response arrives.
 */
internal class GetTokenNetworkCall(
    private val call: Call,
    private val sequence: Int,
    private val checker: InternetConnectivityChecker?,
    private val client : CPApiClient
) : NetworkCall<TokenResponse> {

    /**
     * An IOException from call.execute is not caught here and reaches the caller unchanged,
     * whereas enqueue maps it to C001.
     */
    override fun execute(): NetworkResult<TokenResponse> {

        val response = call.execute()
        val statusCode = response.code
        // The body stream can be consumed only once, so it is kept as a string and reused by every
        // check below; it is null when the response has no body.
        val strBody = response.body?.string()

        // The token response body is not written to the log.
        FDLogger.d("NETWORK", "RESPONSE $sequence BODY \n <redacted>")

        // Connectivity is checked after the response arrives, so even a received response is
        // rejected with C004; the body, or the status message if there is no body, becomes the
        // details.
        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(false, "C004", strBody ?: response.message)
        }

        // Error bodies are only checked for being parseable.
        if (response.code >= 500) {

            // Example: a 503 with the plain text body "Service Unavailable" fails to parse and
            // becomes S500 with that text as details, while a 503 whose body parses continues to
            // the checks below.
            try {
                client.gson.fromJson(strBody, CPSDKResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(false, "S500", strBody ?: response.message)
            }
        }

        // The status number itself becomes the code, so a SESSION_TIMEOUT of 401 yields code
        // "401". Both branches throw with identical values, so the outcome is the same whether or
        // not the body parses.
        if (response.code == client.SESSION_TIMEOUT) {

            try {
                client.gson.fromJson(strBody, CPSDKResponse::class.java)
                throw NetworkException(false, response.code.toString(), strBody ?: response.message)
            } catch (e: Exception) {
                throw NetworkException(false, response.code.toString(), strBody ?: response.message)
            }
        }

        // Any other status outside 200–299 yields C003 only when its body fails to parse as
        // ConnectPayErrorResponse; a body that does parse lets the response continue to the token
        // parse below.
        if (!response.isSuccessful) {

            try {
                client.gson.fromJson(strBody, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException) {
                throw NetworkException(false, "C003", e.details)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }

        val result = if (TokenResponse::class == Unit::class || TokenResponse::class == String::class) {
            Unit as TokenResponse
        } else {
            if (strBody != null) {
                try {
                    // The anonymous TypeToken captures the full generic type. A parameterized
                    // wildcard type is parsed by its raw class, and any other type has its
                    // wildcards removed by Kotson's removeTypeWildcards first.
                    val resultType = object : TypeToken<TokenResponse>() {}.type
                    val parsed: TokenResponse = if (resultType is ParameterizedType && resultType.isWildcard()) {
                        client.gson.fromJson(strBody, (resultType as ParameterizedType).rawType)
                    } else {
                        client.gson.fromJson(strBody, removeTypeWildcards(resultType))
                    }
                    parsed
                } catch (e: Exception) {
                    throw NetworkException(false, "C003", e.message ?: "")
                }
            } else {
                throw NetworkException(false, "C002", "response had no body")
            }
        }

        return NetworkResult(statusCode, result)

    }

    override fun enqueue(callback: NetworkCallback<in TokenResponse>) {

        val connectivityChecker = checker
        // With a checker and no connection, the request is never sent, and this is the only
        // NetworkException in the file built with true as its first argument.
        if (connectivityChecker != null) {
            if (!connectivityChecker.hasInternetConnectivity()) {
                callback.error(NetworkException(true, "C004", connectivityChecker.noInternetConnectivityMessage()))
                return
            }
        }

        call.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                FDLogger.d("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                callback.error(NetworkException(false, "C001", e.message ?: ""))
            }

            override fun onResponse(call: Call, response: Response) {
                FDLogger.d("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                try {
                    val statusCode = response.code
                    val strBody = response.body?.string()

                    // The token response body is not written to the log.
                    FDLogger.d("NETWORK", "RESPONSE $sequence BODY \n <redacted>")

                    if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
                        throw NetworkException(false, "C004", strBody ?: response.message)
                    }

                    if (response.code >= 500) {

                        try {
                            client.gson.fromJson(strBody, CPSDKResponse::class.java)
                        } catch (e: Exception) {
                            throw NetworkException(false, "S500", strBody ?: response.message)
                        }
                    }

                    if (response.code == client.SESSION_TIMEOUT) {

                        try {
                            client.gson.fromJson(strBody, CPSDKResponse::class.java)
                            throw NetworkException(false, response.code.toString(), strBody ?: response.message)
                        } catch (e: Exception) {
                            throw NetworkException(false, response.code.toString(), strBody ?: response.message)
                        }
                    }

                    if (!response.isSuccessful) {

                        try {
                            client.gson.fromJson(strBody, ConnectPayErrorResponse::class.java)
                        } catch (e: NetworkException) {
                            throw NetworkException(false, "C003", e.details)
                        } catch (e: Exception) {
                            throw NetworkException(false, "C003", e.message ?: "")
                        }
                    }

                    val result = if (TokenResponse::class == Unit::class || TokenResponse::class == String::class) {
                        Unit as TokenResponse
                    } else {
                        if (strBody != null) {
                            try {
                                val resultType = object : TypeToken<TokenResponse>() {}.type
                                val parsed: TokenResponse = if (resultType is ParameterizedType && resultType.isWildcard()) {
                                    client.gson.fromJson(strBody, (resultType as ParameterizedType).rawType)
                                } else {
                                    client.gson.fromJson(strBody, removeTypeWildcards(resultType))
                                }
                                parsed
                            } catch (e: Exception) {
                                throw NetworkException(false, "C003", e.message ?: "")
                            }
                        } else {
                            throw NetworkException(false, "C002", "response had no body")
                        }
                    }
                    callback.success(NetworkResult(statusCode, result))

                } catch (e: NetworkException) {
                    FDLogger.d("NETWORK", "RESPONSE $sequence EXCEPTION: ${e.code} ${e.details}")
                    callback.error(e)
                } catch (e: IOException) {
                    // An IOException while reading the body goes through onFailure, so it is
                    // logged and reported as C001 in the same way as a transport failure.
                    onFailure(call, e)
                }
            }
        })
    }
}
