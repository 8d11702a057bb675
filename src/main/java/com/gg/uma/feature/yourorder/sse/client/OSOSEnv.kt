package com.gg.uma.feature.yourorder.sse.client

import com.dornerel.mcommerce.android.util.envServiceUrl
import com.dornerel.mcommerce.android.util.envSubscriptionKey

/**
 * Hosts and keys of the order status (server-sent events) services in each server environment.
 */
enum class OSOSEnv {
    PROD, QA1, QA2, PERF, STAGING;

    fun getUrl(): String = envServiceUrl(name, "xapi/osos")

    fun getSubscriptionKey(): String = envSubscriptionKey("OSOS", name)
}
