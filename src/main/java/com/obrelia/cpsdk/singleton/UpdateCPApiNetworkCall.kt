/*
 * Sends one prepared OkHttp request and turns its response into a NetworkResult holding a
 * CPSDKResponse, either synchronously through execute or asynchronously through enqueue and a
 * NetworkCallback. Both paths read the body into a string once, log it, and then pass the same
 * ordered gates: connectivity, status 500 and above, SESSION_TIMEOUT, other non-success status,
 * and Gson parsing. A gate that rejects the response raises a NetworkException whose code names
 * the failure kind. enqueue additionally refuses to send when the optional checker reports no
 * connection, and it maps transport IOExceptions to C001.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConnectPayErrorResponse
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
 * The caller provides the Call, a sequence number used only in log lines, an optional checker for
 * the pre-send test, and the CPApiClient whose gson, SESSION_TIMEOUT and
 * internetConnectivityChecker drive the response checks.
 */
internal class UpdateCPApiNetworkCall(
        private val call: Call,
        private val sequence: Int,
        private val checker: InternetConnectivityChecker?,
        private val client : CPApiClient
) : NetworkCall<CPSDKResponse> {

    override fun execute(): NetworkResult<CPSDKResponse> {

        val response = call.execute()
        val statusCode = response.code
        val strBody = response.body?.string()

        // The full body is written to the debug log before any check runs, so error bodies appear
        // in the log too.
        FDLogger.d("NETWORK", "RESPONSE $sequence BODY \n $strBody")

        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(false, "C004", strBody ?: response.message)
        }

        // Error bodies are only checked for being parseable.
        if (response.code >= 500) {

            try {
                client.gson.fromJson(strBody, CPSDKResponse::class.java)
            } catch (e: Exception) {
                // Example: a 502 carrying an HTML page does not parse as CPSDKResponse, so it
                // becomes S500 with the HTML as details.
                throw NetworkException(false, "S500", strBody ?: response.message)
            }
        }

        // This status always ends in an exception whose code is the status number as a string,
        // with the body or status message as details.
        if (response.code == client.SESSION_TIMEOUT) {

            try {
                client.gson.fromJson(strBody, CPSDKResponse::class.java)
                throw NetworkException(false, response.code.toString(), strBody ?: response.message)
            } catch (e: Exception) {
                throw NetworkException(false, response.code.toString(), strBody ?: response.message)
            }
        }

        // Example: a 400 whose body parses as ConnectPayErrorResponse raises nothing here; it goes
        // on to the CPSDKResponse parse and can be returned as a result with statusCode 400.
        if (!response.isSuccessful) {

            try {
                client.gson.fromJson(strBody, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException) {
                throw NetworkException(false, "C003", e.details)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }

        val result = if (CPSDKResponse::class == Unit::class || CPSDKResponse::class == String::class) {
            Unit as CPSDKResponse
        } else {
            if (strBody != null) {
                try {
                    // Capturing the type through an anonymous TypeToken subclass keeps any generic
                    // arguments that a plain class literal would lose.
                    val resultType = object : TypeToken<CPSDKResponse>() {}.type
                    val parsed: CPSDKResponse = if (resultType is ParameterizedType && resultType.isWildcard()) {
                        client.gson.fromJson(strBody, (resultType as ParameterizedType).rawType)
                    } else {
                        client.gson.fromJson(strBody, removeTypeWildcards(resultType))
                    }
                    parsed
                } catch (e: Exception) {
                    // Malformed JSON or a field type mismatch surfaces here as C003 with the
                    // parser's message, or an empty string when the message is null.
                    throw NetworkException(false, "C003", e.message ?: "")
                }
            } else {
                // A null body on a response that passed every status check yields C002 rather than
                // a null result.
                throw NetworkException(false, "C002", "response had no body")
            }
        }

        return NetworkResult(statusCode, result)

    }

    /**
     * This produces the same outcome as execute, but it reports failures through the callback
     * instead of throwing, and the response is handled on OkHttp's callback thread.
     */
    override fun enqueue(callback: NetworkCallback<in CPSDKResponse>) {

        val connectivityChecker = checker
        if (connectivityChecker != null) {
            if (!connectivityChecker.hasInternetConnectivity()) {
                callback.error(NetworkException(true, "C004", connectivityChecker.noInternetConnectivityMessage()))
                return
            }
        }

        call.enqueue(object : Callback {

            // Timeouts, refused connections and similar transport failures become C001 carrying
            // the exception message.
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.d("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                callback.error(NetworkException(false, "C001", e.message ?: ""))
            }

            override fun onResponse(call: Call, response: Response) {
                // The status code is logged before the body is read, so it still appears when
                // reading the body fails.
                FDLogger.d("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                try {
                    val statusCode = response.code
                    val strBody = response.body?.string()

                    FDLogger.d("NETWORK", "RESPONSE $sequence BODY \n $strBody")

                    // This mirrors execute step by step; any change to one path has to be repeated
                    // in the other to keep the two results consistent.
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

                    val result = if (CPSDKResponse::class == Unit::class || CPSDKResponse::class == String::class) {
                        Unit as CPSDKResponse
                    } else {
                        if (strBody != null) {
                            try {
                                val resultType = object : TypeToken<CPSDKResponse>() {}.type
                                val parsed: CPSDKResponse = if (resultType is ParameterizedType && resultType.isWildcard()) {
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
                    // success is reached only after every gate has passed and the body has been
                    // parsed.
                    callback.success(NetworkResult(statusCode, result))

                } catch (e: NetworkException) {
                    // Every NetworkException raised by the gates is logged with its code and
                    // details and then delivered to the callback once.
                    FDLogger.d("NETWORK", "RESPONSE $sequence EXCEPTION: ${e.code} ${e.details}")
                    callback.error(e)
                } catch (e: IOException) {
                    // A body read that fails with an IOException is reported through onFailure, so
                    // the caller sees C001.
                    onFailure(call, e)
                }
            }
        })
    }
}
