package me.lanleza.internal.services.auth

import me.lanleza.internal.infra.rest.HttpResponse
import me.lanleza.internal.infra.rest.RequestBuilder
import me.lanleza.internal.infra.rest.RestService

/**
 * The services' [RestService]: the requests of the logged-in user, whose key and space the callers
 * put in each request's url. It runs them through [unauthenticatedRestService], so both share one
 * HTTP client.
 */
internal class AuthenticatedRestServiceImpl(
    private val unauthenticatedRestService: UnauthenticatedRestService,
) : RestService {

    override suspend fun get(block: RequestBuilder.() -> Unit): HttpResponse = unauthenticatedRestService.get(block)

    override suspend fun post(block: RequestBuilder.() -> Unit): HttpResponse = unauthenticatedRestService.post(block)
}
