package com.obdaria.core.analytics.review

/**
 * Apptentive configuration required for the ReviewEngine.
 *
 * @param apiKey Apptentive application key
 * @param apiSignature Apptentive application signature
 */
data class ApptentiveConfiguration(
    val apiKey: String,
    val apiSignature: String,
)
