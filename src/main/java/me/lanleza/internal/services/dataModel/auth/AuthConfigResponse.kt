/*
 * Decodes an auth settings payload whose fields may all be absent, and turns it into an AuthConfig
 * with defaults filled in and second-based intervals converted to whole milliseconds.
 */
package me.lanleza.internal.services.dataModel.auth

import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so payloads that omit keys still decode and toAuthConfig
 * supplies the fallback.
 */
@Serializable
internal data class AuthConfigResponse(
    val loginRetryAttempts: Int? = null,

    val loginRetryInterval: Double? = null,

    val timeIntervalBeforeRefresh: Double? = null,

    val maxRefreshAttempts: Int? = null,

    val refreshBaseInterval: Double? = null,

    val refreshIntervalMultiplier: Double? = null
) {
    // Intervals arrive in seconds and are converted to milliseconds; missing values fall back to defaults.
    fun toAuthConfig(): AuthConfig = AuthConfig(
        loginRetryAttempts = loginRetryAttempts ?: 1,
        loginRetryIntervalMillis = ((loginRetryInterval ?: 3.0) * SEC_TO_MILLIS).toLong(),
        timeIntervalBeforeRefreshMillis = ((timeIntervalBeforeRefresh ?: 60.0) * SEC_TO_MILLIS).toLong(),
        maxRefreshAttempts = maxRefreshAttempts ?: 10,
        refreshBaseIntervalMillis = ((refreshBaseInterval ?: 2.0) * SEC_TO_MILLIS).toLong(),
        refreshIntervalMultiplier = refreshIntervalMultiplier ?: 2.0
    )

    private companion object {
        // Equals 1000; multiplying a Double by it keeps fractions until toLong truncates, so 1.5
        // becomes 1500 and 0.0004 becomes 0.
        private val SEC_TO_MILLIS = TimeUnit.SECONDS.toMillis(1)
    }
}
