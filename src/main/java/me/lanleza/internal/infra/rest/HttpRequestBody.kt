/*
 * Wraps a request payload as text or as raw bytes and converts it to an OkHttp RequestBody, with
 * the media type taken from the given HttpContent.
 */
package me.lanleza.internal.infra.rest

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal sealed class HttpRequestBody {
    abstract fun toRequestBody(contentType: HttpContent): RequestBody

    /**
     * This subclass shadows String inside the sealed class, so plain strings must be written as
     * kotlin.String.
     */
    internal data class String(private val body: kotlin.String) : HttpRequestBody() {
        override fun toRequestBody(contentType: HttpContent): RequestBody {
            return body.toRequestBody(contentType.value.toMediaType())
        }

        override fun toString(): kotlin.String {
            return body
        }
    }

    internal class Bytes(private val body: ByteArray) : HttpRequestBody() {
        override fun toRequestBody(contentType: HttpContent): RequestBody {
            return body.toRequestBody(contentType.value.toMediaType())
        }

        override fun toString(): kotlin.String {
            // Only the size is printed, so the payload bytes themselves are never shown.
            return "BytesRequestBody(size=${body.size} bytes)"
        }
    }
}
