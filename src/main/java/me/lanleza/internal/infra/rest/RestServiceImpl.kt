/*
 * Runs GET and POST requests on OkHttp inside the io context and answers every call with an
 * HttpResponse instead of throwing. get and post build a RequestBuilder from the caller's block
 * and pass it to execute. execute converts it to an OkHttp Request, awaits the call, logs the
 * result and, if asked, the body, then reports the elapsed time.
 */
package me.lanleza.internal.infra.rest

import kotlinx.coroutines.withContext
import me.lanleza.internal.infra.utils.android.AndroidLogger
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the requests on OkHttp, off the caller's thread (the io context). A request that cannot be
 * sent is answered with [HttpExceptionResponse], a cancelled one with [HttpCancelledResponse].
 */
internal class RestServiceImpl(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val requestsReporter: RestRequestsReporter,
    private val timeProvider: TimeProvider,
) : RestService {

    var logger: Logger = AndroidLogger()

    /**
     * A single client serves every request made through this instance, so they share OkHttp's
     * connection pool.
     */
    private val client = OkHttpClient()

    override suspend fun get(block: RequestBuilder.() -> Unit): HttpResponse =
        execute(METHOD_GET, RequestBuilder().apply(block))

    override suspend fun post(block: RequestBuilder.() -> Unit): HttpResponse =
        execute(METHOD_POST, RequestBuilder().apply(block))

    private suspend fun execute(method: String, builder: RequestBuilder): HttpResponse =
        withContext(coroutineContextProvider.io) {
            val startTime = timeProvider.currentTimeMillis
            val response = try {
                HttpNetworkResponse.fromResponse(client.newCall(builder.toRequest(method)).await())
            } catch (e: CancellationException) {
                HttpCancelledResponse
            } catch (e: Throwable) {
                logger.e(TAG, "$method ${builder.url} failed", e)
                HttpExceptionResponse(e)
            }
            logger.d(TAG, "$method ${builder.url}: $response")
            if (builder.printResponseBodyToLog) {
                logger.d(TAG, "response body: ${response.bodyAsString()}")
            }
            if (builder.shouldReportRequest) {
                // timeIntervalSinceNow returns a negative value for a past start, so it is
                // negated. With start 1000 and now 1350, it returns 1000−1350 = −350, which is
                // reported as 350 ms.
                requestsReporter.reportRequest(
                    builder.url,
                    response,
                    -timeProvider.timeIntervalSinceNow(startTime)
                )
            }
            response
        }

    private fun RequestBuilder.toRequest(method: String): Request {
        val requestBody = if (method == METHOD_POST) {
            // A POST with no body still sends an empty one, because OkHttp rejects a POST without
            // a body. GET sends no body.
            body?.toRequestBody(contentType) ?: ByteArray(0).toRequestBody()
        } else {
            null
        }
        return Request.Builder()
            .url(requestUrl(url))
            .method(method, requestBody)
            .apply {
                if (contentType != HttpContent.CONTENT_NONE) header(HEADER_CONTENT_TYPE, contentType.value)
            }
            .build()
    }

    /**
     * [url], sent to the server named by the system property [LOCAL_SERVER_PROPERTY] when it is set
     * (runs and tests on this machine): its path and query stay, its scheme, host and port change.
     */
    private fun requestUrl(url: String): HttpUrl {
        val httpUrl = url.toHttpUrl()
        // A blank or unparsable property leaves the URL unchanged. A malformed url makes toHttpUrl
        // throw inside execute's try, which turns it into HttpExceptionResponse.
        val target = System.getProperty(LOCAL_SERVER_PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrlOrNull()
            ?: return httpUrl
        return httpUrl.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
    }

    private companion object {
        const val LOCAL_SERVER_PROPERTY = "network.localServer"
        const val TAG = "RestService"
        const val METHOD_GET = "GET"
        const val METHOD_POST = "POST"
        const val HEADER_CONTENT_TYPE = "Content-Type"
    }
}
