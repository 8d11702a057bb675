/*
 * Adapts one OkHttp call for the post-URL status request to the SDK's NetworkCall contract, so
 * that it yields a NetworkResult<PostResponse?> or a NetworkException. execute runs the call on
 * the caller's thread, while enqueue first checks connectivity and then runs the call
 * asynchronously, passing each outcome to callback.success or callback.error. Both paths share
 * convertToNetworkResult, which applies its checks in a fixed order: connectivity, 5xx, session
 * timeout, unsuccessful status, then body parsing. CPApiClient supplies the gson instance, the
 * connectivity checker and the SESSION_TIMEOUT code used there.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConnectPayErrorResponse
import com.obrelia.cpsdk.PostResponse
import com.obrelia.util.network.InternetConnectivityChecker
import com.obrelia.util.network.NetworkCall
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import com.obrelia.util.utils.FDLogger
import com.github.salomonbrys.kotson.fromJson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class PostUrlNetworkCall(
    private val call: Call,
    private val sequence: Int,
    private val internetConnectivityChecker: InternetConnectivityChecker?,
    private val client: CPApiClient
) : NetworkCall<PostResponse?> {

    @Throws(NetworkException::class)
    override fun execute(): NetworkResult<PostResponse?> {
        // This blocking path skips the connectivity pre-check done in enqueue, and any
        // NetworkException from the conversion goes straight to the caller.
        val response = call.execute()
        return response.convertToNetworkResult()
    }

    override fun enqueue(callback: NetworkCallback<in PostResponse?>) {
        // The constructor's checker is optional, so a null checker skips this check. When it
        // fails, the call is never sent and the user-visible C004 error is reported.
        if (internetConnectivityChecker != null && !internetConnectivityChecker.hasInternetConnectivity()) {
            callback.error(
                NetworkException(
                    showDetailsToUser = true,
                    code = "C004",
                    details = internetConnectivityChecker.noInternetConnectivityMessage()
                )
            )
            return
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Transport failures become C001, with details hidden from the user and an empty
                // string when the exception has no message.
                FDLogger.d("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                callback.error(
                    NetworkException(
                        showDetailsToUser = false,
                        code = "C001",
                        details = e.message ?: ""
                    )
                )
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                FDLogger.d("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                try {
                    callback.success(response.convertToNetworkResult())
                } catch (e: NetworkException) {
                    FDLogger.d("NETWORK", "RESPONSE $sequence EXCEPTION: ${e.code} ${e.details}")
                    callback.error(e)
                } catch (e: IOException) {
                    // An IOException raised during conversion, such as one from reading the body,
                    // is reported through onFailure, so it also surfaces as C001.
                    onFailure(call, e)
                }
            }
        })
    }

    @Throws(NetworkException::class)
    private fun Response.convertToNetworkResult(): NetworkResult<PostResponse?> {
        // The HTTP status captured here is what the returned NetworkResult carries alongside the
        // parsed body.
        val code = code

        val response = this
        // OkHttp lets a response body be read only once, so it is read here into a string that
        // every log line and parse below reuses.
        val body = response.body?.string()

        FDLogger.d("NETWORK", "RESPONSE ${this@PostUrlNetworkCall.sequence} BODY \n $body")

        // This check uses the client's checker, not the constructor's, and runs even after a
        // response has arrived.
        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(
                showDetailsToUser = false,
                code = "C004",
                details = body ?: response.message
            )
        }

        // A 5xx status throws S500 only when the body fails to parse as CPSDKResponse. A 503 whose
        // body does parse continues to the later checks.
        if (response.code >= 500) {
            try {
                client.gson.fromJson(body, CPSDKResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(
                    showDetailsToUser = false,
                    code = "S500",
                    details = body ?: response.message
                )
            }
        }

        // Both branches throw the same exception, so a SESSION_TIMEOUT status always fails, with
        // the numeric status as its code, for example "401" for 401.
        if (response.code == client.SESSION_TIMEOUT) {
            try {
                val cpSdkResponse: CPSDKResponse =
                    client.gson.fromJson(body, CPSDKResponse::class.java)
                throw NetworkException(
                    showDetailsToUser = false,
                    code = response.code.toString(),
                    details = body ?: response.message

                )

            }catch (e:Exception){
                throw NetworkException(
                    showDetailsToUser = false,
                    code = response.code.toString(),
                    details = body ?: response.message

                )
            }

        }

        // For a non-2xx status, C003 is thrown only when the body does not parse as
        // ConnectPayErrorResponse. Otherwise processing falls through to PostResponse parsing.
        if (!response.isSuccessful) {
            try {
                client.gson.fromJson(body, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException) {
                throw NetworkException(
                    showDetailsToUser = false,
                    code = "C003",
                    details = e.details
                )
            } catch (e: Exception) {
                throw NetworkException(
                    showDetailsToUser = false,
                    code = "C003",
                    details = e.message ?: ""
                )
            }
        }

        // When PostResponse is neither Unit nor String, the body must exist (C002 otherwise) and
        // must parse as PostResponse (C003 otherwise).
        val result = if (PostResponse::class != Unit::class
            && PostResponse::class != String::class
        ) {
            if (body == null) {
                throw NetworkException(
                    showDetailsToUser = false,
                    code = "C002",
                    details = "response had no body"
                )
            }
            try {
                client.gson.fromJson<PostResponse>(body)
            } catch (e: Exception) {
                throw NetworkException(
                    showDetailsToUser = false,
                    code = "C003",
                    details = e.message ?: ""
                )
            }
        } else Unit as PostResponse?



        return NetworkResult(code, result)
    }
}
