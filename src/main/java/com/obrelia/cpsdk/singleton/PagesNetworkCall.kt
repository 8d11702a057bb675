/*
 * Runs one OkHttp call and returns either a NetworkResult with the status code and the body parsed
 * by Gson as AllPagesResponse, or a NetworkException with a short code. The 5xx and
 * session-timeout checks parse the body as CPSDKResponse, and only the final step parses
 * AllPagesResponse. execute blocks on the calling thread and throws, while enqueue queues the
 * request and reports through NetworkCallback. Both follow the same order of checks: connectivity,
 * status 500 or more, SESSION_TIMEOUT, other unsuccessful status, then the body. Every log line
 * carries the sequence number.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.AllPagesResponse
import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConnectPayErrorResponse
import com.obrelia.util.network.InternetConnectivityChecker
import com.obrelia.util.network.NetworkCall
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import com.obrelia.util.utils.FDLogger
import com.github.salomonbrys.kotson.fromJson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The nullable checker is consulted only before enqueue sends anything; after a response,
 * connectivity comes from apiClient.internetConnectivityChecker. The wrapped Call can run only
 * once, so this object serves a single request.
 */
internal class PagesNetworkCall constructor(
    private val call: Call,
    private val sequence: Int,
    private val internetConnectivityChecker: InternetConnectivityChecker?,
    private val apiClient: CPApiClient) : NetworkCall<AllPagesResponse> {

    /**
     * An IOException thrown by call.execute passes straight to the caller without being turned
     * into a NetworkException.
     */
    override fun execute(): NetworkResult<AllPagesResponse> {
        val response = call.execute()
        // Read once and kept, since OkHttp lets a body be consumed only a single time and each
        // check below needs the text; null when the response has no body.
        val responseBodyAsString = response.body?.string()
        FDLogger.d("NETWORK", "RESPONSE $sequence BODY \n ${responseBodyAsString}")

        // A failed connectivity check here throws C004 with the body text, or the HTTP message if
        // the body is null, as details.
        if (!apiClient.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(false, "C004",  responseBodyAsString ?: response.message )
        }

        // The body is tried as CPSDKResponse here, not AllPagesResponse; failure throws S500 with
        // the raw text, success moves on to the checks below.
        if (response.code >= 500) {
            try {
                apiClient.gson.fromJson<CPSDKResponse>(responseBodyAsString, CPSDKResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(false, "S500", responseBodyAsString ?: response.message )
            }
        }

        // Either branch throws with the status number as text for its code, so a body that parses
        // and one that does not give the same result. A status of 500 or more reaches this only
        // when its body parsed above.
        if (response.code == apiClient.SESSION_TIMEOUT) {
            try {
                apiClient.gson.fromJson<CPSDKResponse>(responseBodyAsString, CPSDKResponse::class.java)
                throw NetworkException(false, response.code.toString(), responseBodyAsString ?: response.message )
            } catch(e: Exception) {
                throw NetworkException(false, response.code.toString(), responseBodyAsString ?: response.message )
            }
        }

        // A parseable error body lets control reach the page parse below, so the result's code can
        // be outside 2xx; otherwise the parse exception's message becomes C003 details.
        if (!response.isSuccessful) {
            // The error body is only checked for being parseable; its content is not used
            try {
                apiClient.gson.fromJson<ConnectPayErrorResponse>(responseBodyAsString, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException) {
                throw NetworkException(false, "C003", e.details )
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "" )
            }
        }

        // Unit is returned without reading the body only if AllPagesResponse is Unit or String;
        // for any other type the body is required and parsed.
        val parsedResponse = if (AllPagesResponse::class == Unit::class || AllPagesResponse::class == String::class) {
            (Unit as AllPagesResponse)
        } else {
            // A null body stops here with C002, before any parse is attempted.
            if (responseBodyAsString == null) {
                throw NetworkException(false, "C002", "response had no body" )
            }
            try {
                // Parses with kotson's reified fromJson into AllPagesResponse; an exception
                // becomes C003, with empty details if its message is null.
                apiClient.gson.fromJson<AllPagesResponse>(responseBodyAsString)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "" )
            }
        }
        return NetworkResult(response.code, parsedResponse)
    }

    /**
     * With a checker that reports no connectivity, error is called synchronously on the caller's
     * thread, with the first flag true and the checker's message, and the request is never queued;
     * a null checker skips this test.
     */
    override fun enqueue(callback: NetworkCallback<in AllPagesResponse>) {
        if (internetConnectivityChecker != null && !internetConnectivityChecker.hasInternetConnectivity()) {
            callback.error(
                NetworkException(
                    true, "C004",
                    internetConnectivityChecker.noInternetConnectivityMessage()
                )
            )
            return
        }

        call.enqueue(object : Callback {
            // Called by OkHttp when the request fails in transport; reports C001 with the
            // exception's message, or empty details if there is none.
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.d("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                callback.error(NetworkException(false, "C001", e.message ?: ""))
            }

            // Repeats the steps of execute, with failures routed to callback.error instead of
            // thrown.
            override fun onResponse(call: Call, response: Response) {
                FDLogger.d("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                // NetworkException and read IOException are caught, so each check wraps its own
                // failure before the callback is told.
                try {
                    val responseBodyAsString = response.body?.string()
                    FDLogger.d("NETWORK", "RESPONSE $sequence BODY \n ${responseBodyAsString}")

                    if (!apiClient.internetConnectivityChecker.hasInternetConnectivity()) {
                        throw NetworkException(false, "C004",  responseBodyAsString ?: response.message )
                    }

                    if (response.code >= 500) {
                        try {
                            val cpsdkResponse =
                                apiClient.gson.fromJson(responseBodyAsString, CPSDKResponse::class.java)
                        } catch (e: Exception) {
                            throw NetworkException(false, "S500", responseBodyAsString ?: response.message)
                        }
                    }

                    if (response.code == apiClient.SESSION_TIMEOUT) {
                        try {
                            val cpsdkResponse =
                                apiClient.gson.fromJson(responseBodyAsString, CPSDKResponse::class.java)
                            throw NetworkException(false, response.code.toString(), responseBodyAsString ?: response.message )
                        } catch(e: Exception) {
                            throw NetworkException(false, response.code.toString(), responseBodyAsString ?: response.message )
                        }
                    }

                    if (!response.isSuccessful) {
                        // The error body is only checked for being parseable; its content is not used
                        try {
                            apiClient.gson.fromJson<ConnectPayErrorResponse>(responseBodyAsString, ConnectPayErrorResponse::class.java)
                        } catch (e: NetworkException) {
                            throw NetworkException(false, "C003", e.details )
                        } catch (e: Exception) {
                            throw NetworkException(false, "C003", e.message ?: "" )
                        }
                    }

                    val parsedResponse: AllPagesResponse = if (AllPagesResponse::class == Unit::class || AllPagesResponse::class == String::class) {
                        (Unit as AllPagesResponse)
                    } else {
                        if (responseBodyAsString == null) {
                            throw NetworkException(false, "C002", "response had no body" )
                        }
                        try {
                            apiClient.gson.fromJson<AllPagesResponse>(responseBodyAsString)
                        } catch (e: Exception) {
                            throw NetworkException(false, "C003", e.message ?: "" )
                        }
                    }
                    // Reached only when every check has passed; the result keeps the response's
                    // own status code.
                    callback.success(NetworkResult(response.code, parsedResponse))
                } catch (e: NetworkException) {
                    FDLogger.d("NETWORK", "RESPONSE $sequence EXCEPTION: ${e.code} ${e.details}")
                    callback.error(e)
                } catch (e: IOException) {
                    // A failed body read goes through onFailure, so it ends as C001 like a
                    // transport failure.
                    onFailure(call, e)
                }
            }
        })
    }
}
