package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the geo marketing push notification services in each server environment.
 */
enum class GeoMarketingPushNotificationEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/geomarketing")

    val apiKeyForGeoMarkingPushNotification: String
        get() = envSubscriptionKey("GEO_MARKETING_PUSH", name)
}
