/*
 * Fetches a nav graph over REST and turns every reply into an Outcome. An unsuccessful reply
 * becomes a cancellation or a server error; a successful one is parsed from JSON into a NavGraph.
 * A missing body becomes a 404 failure, and any exception while reading or converting the body
 * becomes a parsing error, so the caller gets an Outcome rather than that exception.
 */
package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.rest.HttpCancelledResponse
import me.lanleza.internal.infra.rest.HttpResponse
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.navigation.common.di
import me.lanleza.navigation.common.util.NavigationError
import me.lanleza.navigation.ondevice.navgraph.NavGraph
import me.lanleza.navigation.ondevice.navgraph.NavGraphResponse

internal class NavGraphRemoteSourceImpl : NavGraphRemoteSource {
    /**
     * The REST service is taken from the dependency container when first used.
     */
    private val restService: RestService by di.inject(RestService::class)

    override suspend fun fetchNavGraph(path: String): Outcome<NavGraph, NavigationError> {
        return restService.get(NavGraphRequest(path, true, true))
            .let { response: HttpResponse ->
                when {
                    // Cancellation is told apart from other failures by the response type, not by
                    // status code.
                    response.isSuccess.not() -> when (response) {
                        is HttpCancelledResponse -> Outcome.Failure(NavigationError.OperationCanceled)
                        else -> Outcome.Failure(NavigationError.ServerError(response.code, response.message))
                    }

                    else -> try {
                        // A null body falls through the elvis to a 404 "Object not found" failure,
                        // even though the request itself succeeded.
                        response.bodyAsString()?.let { jsonString ->
                            val resp = jsonString.parseAsJson<NavGraphResponse>()
                            Outcome.Success(resp.toNavGraph())
                        } ?: Outcome.Failure(NavigationError.ServerError(404, "Object not found"))
                    } catch (e: Exception) {
                        // The cause is dropped; only a fixed "Nav Graph" label is reported.
                        Outcome.Failure(NavigationError.ParsingError("Nav Graph"))
                    }
                }
            }
    }
}
