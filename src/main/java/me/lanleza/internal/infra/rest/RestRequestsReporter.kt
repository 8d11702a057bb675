package me.lanleza.internal.infra.rest

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Told of every request that [RestService] runs with [RequestBuilder.shouldReportRequest] set:
 * its url, the response and how long it took.
 */
internal interface RestRequestsReporter : DiProvidable {
    fun reportRequest(url: String, response: HttpResponse, durationMillis: Long)
}
