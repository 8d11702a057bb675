package com.gg.uma.feature.cartv2.handler

import com.dornerel.mcommerce.android.util.envSubscriptionKey

/**
 * Hosts and keys of the substitutions services in each server environment.
 */
enum class SubsEnv {
    SUBS_PROD, QA, ACCEPTANCE, QA3, STAGE;

    val subscriptionKey: String
        get() = envSubscriptionKey("SUBS", name)
}
