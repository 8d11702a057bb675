package com.dornerel.mcommerce.android.util

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class URLResolver {

    // Resolves the redirect target of a URL and returns its query parameters as a Map
    suspend fun resolve(url: URL): Map<String, String>? =
        suspendCancellableCoroutine { continuation ->
            var connection: HttpURLConnection? = null
            try {
                connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "HEAD" // Use HEAD to avoid downloading content
                // Only the first response's Location header is read, so a single redirect hop is
                // resolved. With no Location, the original URL's own query is parsed.
                connection.instanceFollowRedirects = false
                connection.connect()

                // Get the expanded URL from the Location header
                val expandedURL = connection.getHeaderField("Location")?.let { URL(url, it) } ?: url

                // With no query the result is null, not an empty map. Duplicate keys keep the last
                // value. A pair without "=" makes the destructuring throw, and then null is
                // returned.
                val queryParams = expandedURL.query?.split("&")?.associate {
                    val (key, value) = it.split("=", limit = 2)
                        .map { part -> URLDecoder.decode(part, StandardCharsets.UTF_8.toString()) }
                    key to value
                }

                continuation.resume(queryParams)
            } catch (e: Exception) {
                // On error, resume coroutine with null result
                LogAdapter.debug("URLResolver", e.message)
                continuation.resume(null)
            } finally {
                connection?.disconnect()
            }
        }
}
