package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the pix API that the pharmacy module calls ("pix_api"). Production has its
 * own host; every other server environment uses the QA one.
 */
enum class PixApiEnv {
    PROD, QA;

    val url: String
        get() = envServiceUrl(name, "pix")

    val subscriptionKey: String
        get() = envSubscriptionKey("PIX_API", name)

    /** The subscription key header that the pix API calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)
}
