package com.gg.uma.api.util

import com.dornerel.mcommerce.android.util.envServiceUrl
import com.dornerel.mcommerce.android.util.envSubscriptionKey

/**
 * Hosts and keys of the EDM push notification services in each server environment.
 */
enum class EDMPushNotificationEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/edmpush")

    /** The base URL that the direct push tracking request appends its endpoint to. */
    val edmDirectPushTrackingBaseUrl: String
        get() = url

    val subscriptionKey: String
        get() = envSubscriptionKey("EDM_PUSH", name)
}
