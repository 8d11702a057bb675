package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the eRUMS (cart, substitutions, payments) services in each server environment.
 */
enum class ERumsEnv {
    ERUMS_PROD, QA, ACCEPTANCE, QA3, STAGE;

    val subscriptionKey: String
        get() = envSubscriptionKey("ERUMS", name)

    val subscriptionXApiKey: String
        get() = envSubscriptionKey("ERUMS_XAPI", name)

    val prebookSubscriptionKey: String
        get() = envSubscriptionKey("ERUMS_PREBOOK", name)

    val paymentV2Url: String
        get() = envServiceUrl(name, "erums/payment/v2")
}
