/*
 * Sends GET and POST requests through OkHttp and suspends the calling coroutine until the
 * asynchronous call finishes. Both verbs build a Request whose URL passes through requestUrl, then
 * hand it to execute, which enqueues the call and resumes from the OkHttp callback. Cancelling the
 * coroutine cancels the call. Transport failures and errors while reading the body come back as an
 * HttpResponse with code 0 and the IOException.
 */
package com.zendevia.network.http

import com.zendevia.logger.LogTarget
import com.zendevia.sdk.internal.NetworkLogWriter
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The SDK's HTTP calls (GraphQL feed requests, tokens, tracking) over OkHttp. A call never throws
 * for network faults: they come back as an [HttpResponse] with code 0.
 */
class HttpClient(
    private val okHttpClient: OkHttpClient = OkHttpClient(),
    private val logger: NetworkLogWriter = NetworkLogWriter(),
) {

    suspend fun get(url: String, headers: Map<String, String> = emptyMap()): HttpResponse =
        execute(Request.Builder().url(requestUrl(url)).headers(headers.toHeaders()).get().build())

    suspend fun post(
        url: String,
        body: String,
        headers: Map<String, String> = emptyMap(),
        contentType: String = JSON_CONTENT_TYPE,
    ): HttpResponse =
        execute(
            Request.Builder()
                .url(requestUrl(url))
                .headers(headers.toHeaders())
                .post(body.toRequestBody(contentType.toMediaType()))
                .build()
        )

    /**
     * [url], sent to the server named by the system property [LOCAL_SERVER_PROPERTY] when it is set
     * (runs and tests on this machine): its path and query stay, its scheme, host and port change.
     */
    private fun requestUrl(url: String): HttpUrl {
        val httpUrl = url.toHttpUrl()
        // A blank or unparsable property value gives null here, so the original URL is used
        // unchanged.
        val target = System.getProperty(LOCAL_SERVER_PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrlOrNull()
            ?: return httpUrl
        // For example, a request for an https URL with path /feed, when the property names an http
        // host on port 8080, keeps /feed and its query but goes over http to that host and port.
        return httpUrl.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
    }

    private suspend fun execute(request: Request): HttpResponse = suspendCancellableCoroutine { continuation ->
        logger.d(LogTarget.LOCAL, null) { "${request.method} ${request.url}" }
        val call = okHttpClient.newCall(request)
        // This is registered before enqueue, so a coroutine cancelled while the request is in
        // flight also stops the network call.
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                logger.w("${request.method} ${request.url} failed", LogTarget.LOCAL, e)
                // After cancellation the continuation is no longer active, so the failure that the
                // cancelled call reports does not resume it.
                if (continuation.isActive) continuation.resume(HttpResponse(0, null, e))
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response whether the body read succeeds or throws, which releases
                // the connection.
                val result = response.use {
                    try {
                        // Reading the body can fail after the status has arrived; the catch then
                        // reports code 0 instead of the server's status.
                        HttpResponse(it.code, it.body?.string())
                    } catch (e: IOException) {
                        HttpResponse(0, null, e)
                    }
                }
                logger.d(LogTarget.LOCAL, null) { "${request.method} ${request.url} -> ${result.code}" }
                if (continuation.isActive) continuation.resume(result)
            }
        })
    }

    companion object {
        const val JSON_CONTENT_TYPE = "application/json; charset=utf-8"
        const val LOCAL_SERVER_PROPERTY = "network.localServer"
    }
}
