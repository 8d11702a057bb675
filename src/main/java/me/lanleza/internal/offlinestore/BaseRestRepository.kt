/*
 * Base class for repositories that read data over REST. getJsonObject and getBinary both funnel
 * into request, which issues a GET through the injected RestService and wraps the result in an
 * Outcome. Successful responses go to the caller's mapper. Cancellation, 401 and other failures
 * become typed LanlezaError values, and failures other than cancellation are also written to the
 * error log.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.rest.HttpCancelledResponse
import me.lanleza.internal.infra.rest.HttpContent
import me.lanleza.internal.infra.rest.HttpResponse
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.utils.core.AuthError
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.OperationCanceled
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ParsingError
import me.lanleza.internal.infra.utils.core.ServerError
import me.lanleza.internal.services.elog.ELog

/**
 * tag is the label attached to the error-log entries that request writes on failure.
 */
internal abstract class BaseRestRepository(private val tag: String) {

    private val restService by di.inject(RestService::class)
    protected val apiProvider by di.inject(LanlezaApiProvider::class)
    private val eLog by di.inject(ELog::class)

    init {
        // The logger dependency is requested but not kept
        di.inject(Logger::class)
    }

    protected suspend fun <Data> getJsonObject(
        url: String, isNoContent: Boolean = false, mapper: (String) -> Data
    ): Outcome<Data, LanlezaError> = request(url, isNoContent, false) { response ->
        val body = response.bodyAsString() ?: throw ServerError(404, "Object not found")
        mapper(body)
    }

    protected suspend fun <Data> getBinary(
        url: String, isNoContent: Boolean = false, mapper: (ByteArray) -> Data
    ): Outcome<Data, LanlezaError> = request(url, isNoContent, false) { response ->
        val body = response.bodyAsByteArray() ?: throw ServerError(404, "Object not found")
        mapper(body)
    }

    /**
     * printResponseBody is passed as false by both callers, so response bodies are not printed to
     * the log.
     */
    private suspend fun <Data> request(
        url: String, isNoContent: Boolean, printResponseBody: Boolean, mapper: (HttpResponse) -> Data
    ): Outcome<Data, LanlezaError> {
        val response = restService.get {
            this.url = url
            this.printResponseBodyToLog = printResponseBody
            // When isNoContent is false the content type is left at the builder's default.
            if (isNoContent) contentType = HttpContent.CONTENT_NONE
        }
        // Only successful responses are mapped. An LanlezaError thrown by the mapper is returned
        // unchanged. Any other exception becomes a ParsingError.
        return if (response.isSuccess) {
            try {
                Outcome.Success(mapper(response))
            } catch (e: LanlezaError) {
                Outcome.Failure(e)
            } catch (e: Exception) {
                // A mapper exception with a null message yields ParsingError("Parsing error").
                Outcome.Failure(ParsingError(e.message ?: "Parsing error"))
            }
        } else if (response is HttpCancelledResponse) {
            Outcome.Failure(OperationCanceled())
        } else {
            eLog.e(tag, "REST failure", mapOf(
                "errorMessage" to response.message,
                "errorCode" to response.code,
                "destinationUrl" to url
            ))
            // For example, a 500 response with message "Internal" becomes ServerError(500,
            // "Internal"), while any 401 becomes AuthError regardless of its message.
            val err = when (response.code) {
                401 -> AuthError()
                else -> ServerError(response.code, response.message)
            }
            Outcome.Failure(err)
        }
    }
}
