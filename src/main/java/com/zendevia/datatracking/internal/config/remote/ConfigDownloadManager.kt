/*
 * Turns a ConfigRequest into a URL and headers, sends one HTTP GET and wraps the outcome. Failures
 * come back as ConfigFailure values and are logged here rather than thrown. An ad request uses its
 * tag unchanged with no headers. A tracking request builds its URL on the tracking server and
 * sends the user's token headers.
 */
package com.zendevia.datatracking.internal.config.remote

import com.zendevia.authentication.Authenticator
import com.zendevia.datatracking.internal.log.TrackingLogger
import com.zendevia.network.http.HttpClient
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Downloads VAST documents: an ad's tag as it is, the tracking document of a video from the
 * tracking server ([pixelBaseUrl]) with the play's parameters and the user's token.
 */
internal class ConfigDownloadManager(
    private val authenticator: Authenticator,
    private val httpClient: HttpClient,
    private val trackingLogger: TrackingLogger,
    private val pixelBaseUrl: String = "",
) {

    suspend fun download(request: ConfigRequest): ConfigResult {
        val url: String
        val headers: Map<String, String>
        when (request) {
            is VastConfigRequest -> {
                url = request.vastTag
                headers = emptyMap()
            }
            is TrackingConfigRequest -> {
                // trimEnd keeps the join to one slash: "base/" or "base" with id abc both give
                // "base/vast/abc". With the default empty pixelBaseUrl the string is "/vast/abc",
                // which has no scheme, so it parses to null.
                val base = (pixelBaseUrl.trimEnd('/') + "/" + TRACKING_CONFIG_PATH + request.videoId).toHttpUrlOrNull()
                if (base == null) {
                    trackingLogger.e("No tracking server for the VAST config of ${request.videoId}")
                    // No request is sent; code 0 with a null error is what callers get when no URL
                    // could be built.
                    return ConfigFailure(0, null)
                }
                url = base.newBuilder().apply {
                    // Parameters with a null value are left out of the query, not sent empty;
                    // addQueryParameter encodes names and values.
                    request.params.forEach { (name, value) -> if (value != null) addQueryParameter(name, value) }
                }.build().toString()
                headers = authenticator.getRefreshedToken().buildHeaders()
            }
        }
        val response = httpClient.get(url, headers)
        val body = response.body
        // Both a success status and a non-null body are needed; a successful response with no body
        // is also a failure.
        return if (response.isSuccessful && body != null) {
            ConfigSuccess(body)
        } else {
            trackingLogger.e("VAST config download failed: ${response.code}", throwable = response.error)
            ConfigFailure(response.code, response.error)
        }
    }

    private companion object {
        /**
         * Ends in a slash so that the video id is appended directly as the last path segment.
         */
        const val TRACKING_CONFIG_PATH = "vast/"
    }
}
