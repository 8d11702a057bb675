package com.gg.uma.feature.cartv2.handler

import com.dornerel.mcommerce.android.util.envServiceUrl
import com.dornerel.mcommerce.android.util.envSubscriptionKey

/**
 * Hosts and keys of the substitutions services in each server environment.
 */
enum class SubsEnv {
    SUBS_PROD, QA, ACCEPTANCE, QA3, STAGE;

    val subscriptionKey: String
        get() = envSubscriptionKey("SUBS", name)

    /** Root URL of the substitutions service, to which the handlers append their endpoints. */
    val url: String
        get() = envServiceUrl(name, "xapi/subs")
}
