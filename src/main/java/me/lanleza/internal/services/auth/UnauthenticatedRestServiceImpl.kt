/*
 * Passes each get and post straight to the wrapped service, adding no credentials and changing
 * nothing in the request or response.
 */
package me.lanleza.internal.services.auth

import me.lanleza.internal.infra.rest.HttpResponse
import me.lanleza.internal.infra.rest.RequestBuilder
import me.lanleza.internal.infra.rest.RestService

/**
 * Hands every request to [restService] unchanged.
 */
internal class UnauthenticatedRestServiceImpl(
    private val restService: RestService,
) : UnauthenticatedRestService {

    override suspend fun get(block: RequestBuilder.() -> Unit): HttpResponse = restService.get(block)

    override suspend fun post(block: RequestBuilder.() -> Unit): HttpResponse = restService.post(block)
}
