/*
 * Adapts an OkHttp Response to HttpResponse. fromResponse builds a header multimap and parses
 * cookies from it, then the instance reads the body lazily, caching the bytes once and decoding
 * the string form from those cached bytes.
 */
package me.lanleza.internal.infra.rest

import okhttp3.Cookie
import okhttp3.Response

internal class HttpNetworkResponse(val response: Response, headers: Map<String, List<String>>, cookies: List<HttpCookie>) :
    HttpResponse(
        response.code, response.isSuccessful, response.message, headers, cookies
    ) {

    override fun toString(): String {
        return "HttpResponse(code=$code, isSuccess=$isSuccess, message='$message')"
    }

    /**
     * OkHttp response bodies can be consumed only once, so the bytes are kept for repeated calls.
     */
    private var bodyByteArrayCache: ByteArray? = null
    private var bodyStringCache: String? = null

    override fun bodyAsByteArray(): ByteArray? {
        if (bodyByteArrayCache == null) {
            bodyByteArrayCache = response.body?.bytes()
        }

        return bodyByteArrayCache
    }

    override fun bodyAsString(): String? {
        // The string is decoded from the cached bytes, so both forms return the
        // content.
        if (bodyStringCache == null) {
            val bytes = bodyAsByteArray() ?: return null
            // The charset from the body's Content-Type is used when present, and UTF-8 otherwise.
            bodyStringCache = String(bytes, response.body?.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
        }

        return bodyStringCache
    }

    override val contentSize: Long
        get() = response.body?.contentLength() ?: 0L

    companion object ResponseFactory {
        private const val RESPONSE_HEADER_SET_COOKIE = "Set-Cookie"

        fun fromResponse(response: Response): HttpNetworkResponse {
            val headers = response.headers.toMultimap()
            // Each raw value under the Set-Cookie key is parsed against the request URL. Values
            // that parse to null or throw are skipped, and a missing key gives an empty list.
            val cookies = headers[RESPONSE_HEADER_SET_COOKIE]?.mapNotNull { cookieRawString ->
                try {
                    val parsedCookie = Cookie.parse(response.request.url, cookieRawString) ?: return@mapNotNull null
                    HttpCookie(parsedCookie.name, cookieRawString, parsedCookie.expiresAt)
                } catch (_: Exception) {
                    null
                }
            } ?: emptyList()
            return HttpNetworkResponse(response, headers, cookies)
        }
    }
}
