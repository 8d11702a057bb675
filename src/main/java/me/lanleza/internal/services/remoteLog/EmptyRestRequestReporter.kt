package me.lanleza.internal.services.remoteLog

import me.lanleza.internal.infra.rest.HttpResponse
import me.lanleza.internal.infra.rest.RestRequestsReporter

/**
 * The remote log reports none of its own requests, so sending logs never produces more logs.
 */
internal class EmptyRestRequestReporter : RestRequestsReporter {
    override fun reportRequest(url: String, response: HttpResponse, durationMillis: Long) = Unit
}
