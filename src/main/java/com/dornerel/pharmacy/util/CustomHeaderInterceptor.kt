package com.dornerel.pharmacy.util

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the given headers to every request sent through the client.
 */
class CustomHeaderInterceptor(private val headers: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            headers.forEach { (name, value) -> addHeader(name, value) }
        }.build()
        return chain.proceed(request)
    }
}
