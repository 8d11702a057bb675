package me.lanleza.ipssdk.common.services.rest

import me.lanleza.internal.infra.rest.HttpResponse
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.ipssdk.common.services.rest.responses.ErrorResponse

/**
 * Builds an error text for a failed HTTP response. It first reads the body as a JSON
 * ErrorResponse, giving "message(code)", for example "Not found(404)". A parsed error with no
 * message gives "unknown error". A missing or unparsable body falls back to the HTTP status
 * message and code.
 */
internal fun parseRestErrorMessage(response: HttpResponse): String {
    return response.bodyAsString()
        ?.let {
            try {
                it.parseAsJson<ErrorResponse>()
            } catch (e: Throwable) {
                null
            }
        }
        ?.let {
            it.message?.let { message -> "$message(${it.code})" } ?: "unknown error"
        }
        ?: "${response.message}(${response.code})"
}
