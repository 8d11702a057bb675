package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the order summary and cancel services in each server environment.
 */
enum class OSCOEnv {
    PROD, QA1, QA2, PERF, STAGE;

    val subscriptionKey: String
        get() = envSubscriptionKey("OSCO", name)

    val cancelApiSubscriptionKey: String
        get() = envSubscriptionKey("OSCO_CANCEL", name)

    val orderSummaryUrl: String
        get() = envServiceUrl(name, "xapi/osco/ordersummary")

    val orderCancelUrl: String
        get() = envServiceUrl(name, "xapi/osco/ordercancel")

    /** The subscription key header that the order summary and cancel calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)
}
