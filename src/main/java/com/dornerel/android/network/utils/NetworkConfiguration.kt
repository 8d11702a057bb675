/*
 * Mutable settings holder that starts with logging off, connect timeout 30000, read timeout 90000
 * and tag OkHttp.
 */
package com.dornerel.android.network.utils

class NetworkConfiguration {
    companion object {
        val DEFAULT_CONNECT_TIMEOUT = 30000L
        val DEFAULT_READ_TIMEOUT = 90000L
    }
    var withLogging: Boolean = false
    var connectTimeout: Long = DEFAULT_CONNECT_TIMEOUT
    var readTimeout: Long = DEFAULT_READ_TIMEOUT
    var tag: String = "OkHttp"
}
