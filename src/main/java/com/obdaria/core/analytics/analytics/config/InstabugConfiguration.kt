package com.obdaria.core.analytics.analytics.config

/**
 * Instabug configuration for the Audit SDK.
 *
 * @param key SDK key of the Instabug application
 * @param isProduction true for the production key
 * @param isCrashReportingEnabled true to report crashes
 */
data class InstabugConfiguration(
    val key: String,
    val isProduction: Boolean,
    val isCrashReportingEnabled: Boolean,
)
