package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConnectPayErrorResponse
import com.obrelia.util.network.InternetConnectivityChecker
import com.obrelia.util.network.NetworkCall
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import com.obrelia.util.utils.FDLogger
import com.github.salomonbrys.kotson.fromJson

import java.io.IOException

import kotlin.reflect.KClass

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * A NetworkCall implementation based on okhttp calls.
 * Enqueued calls check for network connectivity before they are sent; the body of every
 * response is checked and parsed with the gson instance of the [CPApiClient].
 * */
internal class CreateNetworkCall(
    private val call: Call,
    private val sequence: Int,
    private val internetConnectivityChecker: InternetConnectivityChecker?,
    private val client: CPApiClient
) : NetworkCall<Any> {

    /**
     * Synchronous form. An IOException from call.execute() reaches the caller unchanged; only
     * enqueue maps transport failures to C001.
     */
    override fun execute(): NetworkResult<Any> {

        val response = call.execute()

        val code = response.code
        // An okhttp body can be read only once, so it is read here into a string that feeds the
        // log and every later check. The string is null when the response has no body.
        val body = response.body?.string()
        FDLogger.d("NETWORK", "RESPONSE $sequence BODY \n $body")

        // This runs after the response has arrived and uses the client's checker, not the
        // constructor's. A connection lost at this point turns any status, even 200, into C004.
        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(false, "C004", body ?: response.message)
        }
        /// a server error is only reported as S500 when its body is not a [CPSDKResponse]
        if (response.code >= 500) {
            try {
                // Gson returns null for a null string instead of throwing. A 5xx with no body
                // therefore passes this check and the next one, and ends as C002.
                client.gson.fromJson(body, CPSDKResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(false, "S500", body ?: response.message)
            }
        }
        /// a session timeout is always reported with its status code
        if (response.code == client.SESSION_TIMEOUT) {
            try {
                client.gson.fromJson(body, CPSDKResponse::class.java)
                throw NetworkException(false, response.code.toString(), body ?: response.message)
            } catch (e: Exception) {
                throw NetworkException(false, response.code.toString(), body ?: response.message)
            }
        }
        /// an unsuccessful response is only reported when its body is not a [ConnectPayErrorResponse]
        if (!response.isSuccessful) {
            try {
                // A failed response whose body does parse is not thrown here. It falls through and
                // is returned with its status code, so callers must check the code as well as the
                // result.
                client.gson.fromJson(body, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException) {
                throw NetworkException(false, "C003", e.details)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }
        /// any body type checks on the body result from server should be handled here
        val returnType: KClass<*> = Any::class
        // returnType is always Any::class, so the Unit/String branch never matches and every body
        // is parsed.
        val result: Any = when (returnType) {
            Unit::class, String::class -> Unit
            else -> {
                body ?: throw NetworkException(false, "C002", "response had no body")
                /// a body that can't be parsed against the return type is a client error
                try {
                    // With Any as the target type, gson yields plain tree values such as maps,
                    // lists, strings, doubles and booleans.
                    client.gson.fromJson<Any>(body)
                } catch (e: Exception) {
                    throw NetworkException(false, "C003", e.message ?: "")
                }
            }
        }
        // code is the raw HTTP status and may be outside 2xx, as described above.
        return NetworkResult(code, result)
    }

    override fun enqueue(callback: NetworkCallback<in Any>) {

        /// if the network call chain invokes enqueue, attempt to check connectivity
        internetConnectivityChecker?.let {
            // A null checker skips this pre-check. A failed check reports C004 without sending the
            // request, and it is the only exception here built with true as its first argument.
            if (it.hasInternetConnectivity().not()) {
                callback.error(NetworkException(true, "C004", it.noInternetConnectivityMessage()))
                return
            }
        }

        call.enqueue(object : Callback {

            override fun onResponse(call: Call, response: Response) {

                FDLogger.d("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                // This follows execute() step for step, except that a failed body read goes to
                // onFailure (C001) here. Keep the two in step when error codes or check order change.
                fun getResultThrows(response: Response): NetworkResult<Any> {
                    val code = response.code
                    val body = response.body?.string()
                    FDLogger.d("NETWORK", "RESPONSE $sequence BODY \n $body")

                    if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
                        throw NetworkException(false, "C004", body ?: response.message)
                    }
                    /// a server error is only reported as S500 when its body is not a [CPSDKResponse]
                    if (response.code >= 500) {
                        try {
                            client.gson.fromJson(body, CPSDKResponse::class.java)
                        } catch (e: Exception) {
                            throw NetworkException(false, "S500", body ?: response.message)
                        }
                    }
                    /// a session timeout is always reported with its status code
                    if (response.code == client.SESSION_TIMEOUT) {
                        try {
                            client.gson.fromJson(body, CPSDKResponse::class.java)
                            throw NetworkException(
                                false,
                                response.code.toString(),
                                body ?: response.message
                            )
                        } catch (e: Exception) {
                            throw NetworkException(
                                false,
                                response.code.toString(),
                                body ?: response.message
                            )
                        }
                    }
                    /// an unsuccessful response is only reported when its body is not a [ConnectPayErrorResponse]
                    if (!response.isSuccessful) {
                        try {
                            client.gson.fromJson(body, ConnectPayErrorResponse::class.java)
                        } catch (e: NetworkException) {
                            throw NetworkException(false, "C003", e.details)
                        } catch (e: Exception) {
                            throw NetworkException(false, "C003", e.message ?: "")
                        }
                    }
                    /// any body type checks on the body result from server should be handled here
                    val returnType: KClass<*> = Any::class
                    val result: Any = when (returnType) {
                        Unit::class, String::class -> Unit
                        else -> {
                            body ?: throw NetworkException(
                                false,
                                "C002",
                                "response had no body"
                            )
                            /// a body that can't be parsed against the return type is a client error
                            try {
                                client.gson.fromJson<Any>(body)
                            } catch (e: Exception) {
                                throw NetworkException(false, "C003", e.message ?: "")
                            }
                        }
                    }
                    return NetworkResult(code, result)
                }

                // callback.success runs inside the try, so a NetworkException thrown by the
                // callback itself is also passed to callback.error. Only NetworkException is
                // caught here.
                try {
                    callback.success(getResultThrows(response))
                } catch (e: NetworkException) {
                    FDLogger.d(
                        "NETWORK",
                        "RESPONSE $sequence EXCEPTION: ${e.code} ${e.details}"
                    )
                    callback.error(e)
                } catch (e: IOException) {
                    onFailure(call, e)
                }
            }

            // This is a transport failure with no HTTP response. It maps to C001 with the
            // IOException message, or an empty string when that message is null.
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.d("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                callback.error(
                    NetworkException(
                        false,
                        "C001",
                        e.message ?: ""
                    )
                )
            }
        })
    }
}
