package com.obdaria.core.analytics.analytics.config

/**
 * AdobeLaunch configuration required for the Analytics SDK.
 *
 * @param banner name of the customer banner
 * @param channel channel reported with every call
 * @param appType application type reported with every call
 * @param appId AdobeLaunch application id
 * @param linkDomains hosts of the tracked e-mail links
 * @param atProperty Adobe Target property token
 * @param environmentId Adobe Target environment id
 *
 * @see com.obdaria.core.analytics.analytics.AnalyticsEngine.init
 */
data class AdobeLaunchConfiguration(
    val banner: String,
    val channel: String,
    val appType: String,
    val appId: String,
    val linkDomains: List<String>,
    val atProperty: String,
    val environmentId: Int,
)
