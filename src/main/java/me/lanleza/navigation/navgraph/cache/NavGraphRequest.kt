/*
 * Configures a request builder for a navigation graph file when invoked as a function.
 */
package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.rest.RequestBuilder

/**
 * The GET request of a navigation graph file at [path].
 */
internal class NavGraphRequest(
    private val path: String,
    private val printResponseBodyToLog: Boolean,
    private val shouldReportRequest: Boolean,
) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        // Only the url and the two flags are set; the builder's other settings stay as they are.
        builder.url(path)
        builder.printResponseBodyToLog = printResponseBodyToLog
        builder.shouldReportRequest = shouldReportRequest
    }
}
