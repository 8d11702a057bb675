/*
 * Posts each request of a tracking event as a JSON body to the pixel server, filtered by the
 * host's tracking level. NONE sends nothing, ALL sends every request, and any other level sends
 * only the required ones. The headers of one refreshed token serve all requests of the event.
 */
package com.zendevia.datatracking.internal.sender

import com.google.gson.JsonObject
import com.zendevia.authentication.Authenticator
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.internal.log.TrackingLogger
import com.zendevia.network.http.HttpClient
import com.zendevia.tracking.TrackingLevel
import com.zendevia.tracking.filter.TrackingFilter

/**
 * Sends the requests of a tracking event to the tracking server ([pixelBaseUrl]), as far as the
 * host's tracking level allows: all of them, only the required ones, or none.
 */
internal class EventSender(
    private val httpClient: HttpClient,
    private val trackingLogger: TrackingLogger,
    private val authenticator: Authenticator,
    private val trackingFilter: TrackingFilter,
    private val pixelBaseUrl: String = "",
) {

    suspend fun send(event: TrackingEvent) {
        val level = trackingFilter.trackingLevel
        if (level == TrackingLevel.NONE) return
        val requests = event.requests.filter { level == TrackingLevel.ALL || it.isRequired }
        // Returns before refreshing the token when no request passes the filter.
        if (requests.isEmpty()) return
        val headers = authenticator.getRefreshedToken().buildHeaders()
        requests.forEach { request ->
            val body = JsonObject().apply {
                addProperty("event_name", request.name)
                // Parameters are added after event_name, so a parameter with that name replaces it
                // in the body.
                request.parameters.forEach { (key, value) -> addProperty(key.toString(), value?.toString()) }
            }.toString()
            // The trims leave exactly one slash at the join: "base/" and "/trk/purchase" give
            // "base/trk/purchase".
            val url = pixelBaseUrl.trimEnd('/') + "/" + request.path.trimStart('/')
            val response = httpClient.post(url, body, headers)
            // An unsuccessful response is only logged, and the loop goes on with the remaining
            // requests.
            if (!response.isSuccessful) {
                trackingLogger.e("Tracking event ${request.name} not sent: ${response.code}", throwable = response.error)
            }
        }
    }
}
