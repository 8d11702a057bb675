package com.obdaria.core.analytics.audit

/**
 * AppDynamics Configuration required for Audit SDK.
 *
 * @param key Application key for the Mobile Real User Monitoring.
 *
 * @see AuditEngine.init
 * */
data class AppDynamicsConfiguration(
    val key: String,
)
