/*
 * Runs an okhttp call that fetches a configuration and turns its response into a NetworkResult
 * holding a ConfigurationResponse, or a NetworkException carrying a short code. execute does this
 * on the calling thread and throws, while enqueue hands the call to okhttp and reports through a
 * NetworkCallback. Both paths check the response in the same order: connectivity, server error,
 * session timeout, other failure, then body parse. The client supplies the gson instance, the
 * session timeout status and the connectivity checker used after a response arrives. The optional
 * checker passed to the constructor guards enqueue before anything is sent.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConfigurationResponse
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

internal class GetConfigurationNetworkCall(
    val call: Call,
    val sequence: Int,
    val internetConnectivityChecker: InternetConnectivityChecker?,
    val client: CPApiClient
) : NetworkCall<ConfigurationResponse> {

    /**
     * Blocks until the response arrives; any NetworkException it throws carries false as its first
     * argument, and an IOException from call.execute or the body read propagates unwrapped.
     */
    override fun execute(): NetworkResult<ConfigurationResponse> {

        val response = call.execute()

        val code = response.code
        // string() reads the body once, so every later check reuses this value and never touches
        // response.body again.
        val body = response.body?.string()
        FDLogger.d("NETWORK", "RESPONSE $sequence BODY \n $body")

        // Connectivity is checked only after the response has been read, and through the client's
        // checker, so this runs even when the constructor's checker is null.
        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(false, "C004", body ?: response.message)
        }
        /// a server error is only reported as S500 when its body is not a [CPSDKResponse]
        if (response.code >= 500) {
            // A 503 whose body is plain text fails to parse as CPSDKResponse and becomes S500; a
            // 5xx body that parses falls through to the later checks.
            try {
                client.gson.fromJson(body, CPSDKResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(false, "S500", body ?: response.message)
            }
        }
        /// a session timeout is always reported with its status code
        if (response.code == client.SESSION_TIMEOUT) {
            // The throw inside try is caught by the catch below, so the status code becomes the
            // error code whether or not the body parses.
            try {
                client.gson.fromJson(body, CPSDKResponse::class.java)
                throw NetworkException(false, response.code.toString(), body ?: response.message)
            } catch (e: Exception) {
                throw NetworkException(false, response.code.toString(), body ?: response.message)
            }
        }
        /// an unsuccessful response is only reported when its body is not a [ConnectPayErrorResponse]
        if (!response.isSuccessful) {
            // A parse failure here becomes C003 with the parser's message; if the body parses as
            // ConnectPayErrorResponse, execution continues to the body parse below.
            try {
                client.gson.fromJson(body, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException) {
                throw NetworkException(false, "C003", e.details)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }
        /// any body type checks on the body result from server should be handled here
        val returnType: KClass<*> = ConfigurationResponse::class
        val result: ConfigurationResponse = when (returnType) {
            Unit::class, String::class -> Unit as ConfigurationResponse
            else -> {
                // With returnType fixed to ConfigurationResponse the else branch always runs, so a
                // null body is reported as C002.
                body ?: throw NetworkException(false, "C002", "response had no body")
                /// a body that can't be parsed against the return type is a client error
                try {
                    // Any gson failure, such as a JSON array where an object is expected, is
                    // reported as C003.
                    client.gson.fromJson<ConfigurationResponse>(body)
                } catch (e: Exception) {
                    throw NetworkException(false, "C003", e.message ?: "")
                }
            }
        }
        return NetworkResult(code, result)
    }

    /**
     * Must be called at most once per instance, because okhttp allows a Call to be enqueued only
     * once.
     */
    override fun enqueue(callback: NetworkCallback<in ConfigurationResponse>) {
        /// if the network call chain invokes enqueue, attempt to check connectivity
        internetConnectivityChecker?.let {
            // The first argument is true only in this pre-send error, and the call is never
            // enqueued when it fires.
            if (it.hasInternetConnectivity().not()) {
                callback.error(NetworkException(true, "C004", it.noInternetConnectivityMessage()))
                return
            }
        }

        // okhttp invokes these callbacks on its own dispatcher thread, so callback.success and
        // callback.error run off the caller's thread.
        call.enqueue(object : Callback {

            override fun onResponse(call: Call, response: Response) {

                FDLogger.d("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                // Mirrors execute check for check; the only difference is that an IOException from
                // the body read is routed to onFailure below.
                fun getResultThrows(response: Response): NetworkResult<ConfigurationResponse> {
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
                            throw NetworkException(
                                false,
                                "C003",
                                e.message ?: ""
                            )
                        }
                    }
                    /// any body type checks on the body result from server should be handled here
                    val returnType: KClass<*> = ConfigurationResponse::class
                    val result: ConfigurationResponse = when (returnType) {
                        Unit::class, String::class -> Unit as ConfigurationResponse
                        else -> {
                            body ?: throw NetworkException(
                                false,
                                "C002",
                                "response had no body"
                            )
                            /// a body that can't be parsed against the return type is a client error
                            try {
                                client.gson.fromJson<ConfigurationResponse>(body)
                            } catch (e: Exception) {
                                throw NetworkException(false, "C003", e.message ?: "")
                            }
                        }
                    }
                    return NetworkResult(code, result)
                }

                // A NetworkException or IOException thrown by callback.success itself is also
                // caught here, so the callback may then receive error after success.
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

            // Every transport failure, and every body read failure passed on from onResponse, is
            // reported as C001 with the IOException's message.
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.d("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                callback.error(NetworkException(false,"C001", e.message ?: ""))
            }
        })
    }
}
