package me.lanleza.internal.infra.rest

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Runs HTTP requests described by a [RequestBuilder]. Failures are answered, not thrown: a
 * cancelled request gives [HttpCancelledResponse], one that could not be sent an
 * [HttpExceptionResponse].
 */
internal interface RestService : DiProvidable {
    suspend fun get(block: RequestBuilder.() -> Unit): HttpResponse

    suspend fun post(block: RequestBuilder.() -> Unit): HttpResponse
}
