package com.obdaria.core.analytics.medallia

/**
 * Medallia configuration required for the survey forms.
 *
 * @param token Medallia API token of the application
 */
data class MedalliaConfiguration(
    val token: String,
)
