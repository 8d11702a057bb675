/*
 * Supplies the OkHttpClient along with mutable connect, read, write and whole-call timeouts in
 * milliseconds.
 */
package me.lanleza.internal.infra.rest

import okhttp3.OkHttpClient

internal interface HttpClientProvider {
    val client: OkHttpClient

    var connectTimeoutMillis: Long

    var readTimeoutMillis: Long

    var writeTimeoutMillis: Long

    var callTimeoutMillis: Long
}
