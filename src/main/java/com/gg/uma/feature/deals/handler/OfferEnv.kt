package com.gg.uma.feature.deals.handler

import com.dornerel.mcommerce.android.util.Settings

/**
 * URL and headers of the companion offers service: the offers service of the current server
 * environment, with its subscription key.
 */
object OfferEnv {
    private const val COMPANION_OFFERS_PATH = "/xapi/offers/companionoffers"
    private const val KEY_OCP_APIM_SUBSCRIPTION = "Ocp-Apim-Subscription-Key"

    fun getUrl(): String = Settings.getServerEnv().offerDeatilsEV2.url + COMPANION_OFFERS_PATH

    /**
     * A new list on every call.
     */
    fun getHeaders(): List<Pair<String, String>> = mutableListOf(
        Pair("Content-Type", "application/json"),
        Pair("Accept", "application/json"),
        Pair(KEY_OCP_APIM_SUBSCRIPTION, Settings.getServerEnv().offerDeatilsEV2.subscriptionKey)
    )
}
