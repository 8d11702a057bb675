package me.lanleza.internal.services.elog

import me.lanleza.internal.infra.rest.HttpResponse
import me.lanleza.internal.infra.rest.RestRequestsReporter

/**
 * Records each reported request as a metric: its duration in milliseconds, with the url, the
 * response code and the size of the response.
 */
internal class MetricRestRequestReporter(private val metric: Metric) : RestRequestsReporter {

    override fun reportRequest(url: String, response: HttpResponse, durationMillis: Long) {
        metric.d(
            TAG, REQUEST_DURATION, durationMillis.toDouble(),
            mapOf(
                "url" to url,
                "code" to response.code,
                "isSuccess" to response.isSuccess,
                "contentSize" to response.contentSize,
            )
        )
    }

    private companion object {
        const val TAG = "RestRequest"
        const val REQUEST_DURATION = "requestDurationMillis"
    }
}
