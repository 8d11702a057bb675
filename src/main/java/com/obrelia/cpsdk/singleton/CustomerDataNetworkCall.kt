/*
 * Turns one OkHttp call into either a NetworkResult, holding the HTTP status code and the body
 * parsed by Gson as CPSDKResponse, or a NetworkException with a short code: C001 to C004, S500 or
 * the status number. execute runs the call on the calling thread and throws on failure, while
 * enqueue runs it through OkHttp's queue and reports through the NetworkCallback's success or
 * error. Once a response arrives, both paths run the same checks in the same order: connectivity
 * through apiClient's checker, status 500 or more, apiClient.SESSION_TIMEOUT, any other
 * unsuccessful status, then the body parse. The sequence number tags every log line written for
 * this call.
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
import com.github.salomonbrys.kotson.fromJson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The nullable internetConnectivityChecker given here is read only by enqueue's pre-check; the
 * checks made after a response use apiClient.internetConnectivityChecker instead. An OkHttp Call
 * runs once, so each instance serves one request, through either execute or enqueue.
 */
internal class CustomerDataNetworkCall constructor(
    private val call: Call,
    private val sequence: Int,
    private val internetConnectivityChecker: InternetConnectivityChecker?,
    private val apiClient: CPApiClient) : NetworkCall<CPSDKResponse> {

    /**
     * An IOException from call.execute is not caught here and reaches the caller unwrapped; only
     * the checks below produce NetworkException.
     */
    override fun execute(): NetworkResult<CPSDKResponse> {
        val response = call.execute()
        // The body is read into a string once, because an OkHttp body can be consumed only once
        // and every later check reuses this text; a missing body gives null.
        val responseBodyAsString = response.body?.string()
        FDLogger.d("NETWORK", "RESPONSE $sequence BODY \n ${responseBodyAsString}")

        // Connectivity is tested after the response has arrived, so the call ends as C004 if the
        // check fails at that moment, with the body, or the HTTP message when there is no body, as
        // details.
        if (!apiClient.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(false, "C004",  responseBodyAsString ?: response.message )
        }

        // For a status of 500 or more, a body that does not parse as CPSDKResponse, such as an
        // HTML page on a 503, throws S500 with the raw text; a body that parses lets control go on
        // to the next checks.
        if (response.code >= 500) {
            try {
                apiClient.gson.fromJson<CPSDKResponse>(responseBodyAsString, CPSDKResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(false, "S500", responseBodyAsString ?: response.message )
            }
        }
        // Both branches throw the same exception, so the parse decides nothing: the code is the
        // status number as text and the details are the body or HTTP message. This runs after the
        // 5xx check, so a matching status of 500 or more with an unparseable body ends as S500
        // instead.
        if (response.code == apiClient.SESSION_TIMEOUT) {
            try {
                apiClient.gson.fromJson<CPSDKResponse>(responseBodyAsString, CPSDKResponse::class.java)
                throw NetworkException(false, response.code.toString(), responseBodyAsString ?: response.message )
            } catch(e: Exception) {
                throw NetworkException(false, response.code.toString(), responseBodyAsString ?: response.message )
            }
        }

        // When the error body parses, control goes on to the final parse, so a returned result can
        // carry a non-2xx code; a parse failure becomes C003 with the exception's message.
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

        // Only if CPSDKResponse is Unit or String is the body ignored and Unit returned; otherwise
        // a body must exist and must parse.
        val parsedResponse: CPSDKResponse = if (CPSDKResponse::class == Unit::class ||  CPSDKResponse::class == String::class) {
            (Unit as CPSDKResponse)
        } else {
            if (responseBodyAsString == null) {
                throw NetworkException(false, "C002", "response had no body" )
            }
            try {
                // Kotson's reified fromJson parses into CPSDKResponse; any parse exception becomes
                // C003, with empty details when it has no message.
                apiClient.gson.fromJson<CPSDKResponse>(responseBodyAsString)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "" )
            }
        }
        return NetworkResult(response.code, parsedResponse)
    }

    /**
     * When a checker is given and reports no connectivity, error is called at once on the calling
     * thread, with the first flag true and the checker's own message, and no request is sent; with
     * a null checker the call is always queued.
     */
    override fun enqueue(callback: NetworkCallback<in CPSDKResponse>) {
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
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.d("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                // A transport failure, such as a timeout or refused connection, becomes C001 with
                // the exception's message, or empty details when it has none.
                callback.error(NetworkException(false, "C001", e.message ?: ""))
            }

            // Runs the same steps as execute in the same order, but hands every failure to
            // callback.error instead of throwing it.
            override fun onResponse(call: Call, response: Response) {
                FDLogger.d("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                // A failed body read goes to onFailure (C001); each other check below wraps its
                // failure as a NetworkException, so the callback always hears of the problem.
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

                    val parsedResponse: CPSDKResponse= if (CPSDKResponse::class == Unit::class || CPSDKResponse::class == String::class) {
                        (Unit as CPSDKResponse)
                    } else {
                        if (responseBodyAsString == null) {
                            throw NetworkException(false, "C002", "response had no body" )
                        }
                        try {
                            apiClient.gson.fromJson<CPSDKResponse>(responseBodyAsString)
                        } catch (e: Exception) {
                            throw NetworkException(false, "C003", e.message ?: "" )
                        }
                    }
                    // Success is reported only after every check has passed, and carries the
                    // status code from the response.
                    callback.success(NetworkResult(response.code, parsedResponse))
                } catch (e: NetworkException) {
                    // Logs the code and details, then forwards the same exception unchanged.
                    FDLogger.d("NETWORK", "RESPONSE $sequence EXCEPTION: ${e.code} ${e.details}")
                    callback.error(e)
                } catch (e: IOException) {
                    onFailure(call, e)
                }
            }
        })
    }
}
