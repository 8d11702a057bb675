/*
 * Gives subclasses GET helpers that fetch a URL through the injected RestService and return an
 * Outcome instead of throwing. getStringData and getBytesData read the body as text or bytes, turn
 * a missing body into a 404 ServerError and hand the body to the caller's parser. Both go through
 * getData, which sends the request, maps unsuccessful responses to typed errors and catches parser
 * exceptions. The constructor's tag labels the failure events written to eLog.
 */
package me.lanleza.internal.services.dataManager.rest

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
 * Each subclass passes a tag that names it in error logs. The four collaborators come from the di
 * delegate, not from constructor parameters.
 */
internal abstract class BaseRest(private val tag: String) {
    protected val logger: Logger by di.inject()
    protected val rest: RestService by di.inject()
    protected val lanlezaApiProvider: LanlezaApiProvider by di.inject()
    protected val eLog: ELog by di.inject()

    protected suspend fun <Data> getStringData(url: String, removeContentTypeHeader: Boolean = false, parseResponse: (String) -> Data): Outcome<Data, LanlezaError> {
        // The null-body ServerError is thrown inside the parse lambda, so getData's LanlezaError
        // catch turns it into a Failure like any other parse problem.
        return getData(
                url = url,
                removeContentTypeHeader = removeContentTypeHeader,
                parseResponse = { response ->
                    val bodyString = response.bodyAsString()
                        ?: throw ServerError(404, "Object not found")
                    parseResponse(bodyString)
                }
        )
    }

    protected suspend fun <Data> getBytesData(url: String, removeContentTypeHeader: Boolean = false, parseResponse: (ByteArray) -> Data): Outcome<Data, LanlezaError> {
        // Passes logResponseBody = false, so raw bytes are not printed to the log.
        return getData(
                url = url,
                removeContentTypeHeader = removeContentTypeHeader,
                logResponseBody = false,
                parseResponse = { response ->
                    val bodyBytes = response.bodyAsByteArray()
                        ?: throw ServerError(404, "Object not found")
                    parseResponse(bodyBytes)
                }
        )
    }

    private suspend fun <Data> getData(url : String, removeContentTypeHeader: Boolean = false, logResponseBody: Boolean = false, parseResponse: (HttpResponse) -> Data): Outcome<Data, LanlezaError> {
        val response = rest.get {
            this.url = url
            this.printResponseBodyToLog = logResponseBody
            // When removeContentTypeHeader is false, the builder's contentType is left untouched.
            if (removeContentTypeHeader) contentType = HttpContent.CONTENT_NONE
        }
        if (!response.isSuccess) {
            // A cancelled request returns OperationCanceled before any logging, so cancellations
            // never reach eLog as REST failures.
            if (response is HttpCancelledResponse) {
                return Outcome.Failure(OperationCanceled())
            }
            eLog.e(tag, "REST failure", mapOf(
                    "errorMessage" to response.message,
                    "errorCode" to response.code,
                    "destinationUrl" to url
            ))
            // A 401 becomes AuthError so callers can handle authentication apart from other
            // failures. Any other code keeps its number, so a 503 becomes ServerError(503,
            // message).
            val error = if (response.code == 401) {
                AuthError()
            } else {
                ServerError(response.code, response.message)
            }
            return Outcome.Failure(error)
        }
        return try {
            val parsedData = parseResponse(response)
            Outcome.Success(parsedData)
        }
        catch (error: LanlezaError) {
            Outcome.Failure(error)
        }
        catch (error: Exception) {
            // Any other exception becomes ParsingError with its message, or with the fallback text
            // when the message is null.
            Outcome.Failure(ParsingError(error.message ?: "Parsing error"))
        }
    }

}
