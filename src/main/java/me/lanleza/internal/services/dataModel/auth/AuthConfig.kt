/*
 * Holds retry counts and timing values for login attempts and refreshes, as plain data with no
 * logic.
 */
package me.lanleza.internal.services.dataModel.auth

import kotlinx.serialization.Serializable

/**
 * Every field is required when decoding, because none has a default value.
 */
@Serializable
internal data class AuthConfig(
    val loginRetryAttempts: Int,
    val loginRetryIntervalMillis: Long,
    val timeIntervalBeforeRefreshMillis: Long,
    val maxRefreshAttempts: Int,
    val refreshBaseIntervalMillis: Long,
    val refreshIntervalMultiplier: Double
)
