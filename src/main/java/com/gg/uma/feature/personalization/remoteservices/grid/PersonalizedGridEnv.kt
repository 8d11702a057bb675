package com.gg.uma.feature.personalization.remoteservices.grid

import com.dornerel.mcommerce.android.util.envServiceUrl
import com.dornerel.mcommerce.android.util.envSubscriptionKey

/**
 * Hosts and keys of the personalized grid services in each server environment.
 */
enum class PersonalizedGridEnv {
    PROD, QA1, DEV, QA2, PERF, STAGE;

    val url: String
        get() = envServiceUrl(name, "xapi/personalizedgrid")

    val subscriptionKey: String
        get() = envSubscriptionKey("PERSONALIZED_GRID", name)
}
