package com.raltetia.network

import java.io.IOException
import kotlinx.coroutines.delay

private const val MAX_ATTEMPTS = 3
private const val RETRY_DELAY_MILLIS = 500L

/**
 * Runs block up to three times, waiting between attempts, while it fails with an IOException (no
 * connection, timeout); the last failure is thrown. Other exceptions are thrown at once.
 */
internal suspend fun <T> retrying(block: suspend () -> T): T {
    var attempt = 1
    while (true) {
        try {
            return block()
        } catch (e: IOException) {
            if (attempt >= MAX_ATTEMPTS) throw e
            attempt++
            delay(RETRY_DELAY_MILLIS)
        }
    }
}
