package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the partner offers allocation services in each server environment.
 */
enum class PartnerOffersAllocationEnv {
    PROD, PREVIEW, QA1, QA2, QA3, STAGING;

    val baseUrl: String
        get() = envServiceUrl(name, "xapi/partneroffers")

    val partnerOffersSubscriptionKey: String
        get() = envSubscriptionKey("PARTNER_OFFERS", name)
}
