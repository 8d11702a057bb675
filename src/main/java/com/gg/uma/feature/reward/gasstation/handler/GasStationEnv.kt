/*
 * getUrl and the subscription key both switch on UMABuildConfig.BUILD over the same four build
 * types, so each build's search path and key go together. The URL is the Akamai base for that
 * build plus the path.
 */
package com.gg.uma.feature.reward.gasstation.handler

import com.gg.uma.api.util.BaseEnv
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.constants.UMABuildTypes

/**
 * Supplies the gas station search endpoint URL and request headers, both chosen from the current
 * build type.
 */
object GasStationEnv : BaseEnv() {
    private const val PRODUCTION_URL = "/abs/pub/xapi/gasstations/search"

    private const val VAL_OCP_APIM_SUBSCRIPTION_PROD = "YOUR_GAS_STATION_APIM_SUBSCRIPTION_KEY_PROD"

    private const val QA3_URL = "/abs/perfpub/xapi/gasstations/search"

    private const val VAL_OCP_APIM_SUBSCRIPTION_QA3 = "YOUR_GAS_STATION_APIM_SUBSCRIPTION_KEY_QA3"

    private const val QA2_URL = "/abs/acceptancepub/xapi/gasstations/search"

    private const val VAL_OCP_APIM_SUBSCRIPTION_QA2 = "YOUR_GAS_STATION_APIM_SUBSCRIPTION_KEY_QA2"

    private const val QA1_URL = "/abs/qapub/xapi/gasstations/search"

    private const val VAL_OCP_APIM_SUBSCRIPTION_QA1 = "YOUR_GAS_STATION_APIM_SUBSCRIPTION_KEY_QA1"

    private const val KEY_OCP_APIM_SUBSCRIPTION = "Ocp-Apim-Subscription-Key"

    /**
     * Build types outside the four listed get the production key, matching the production path in
     * getUrl.
     */
    private fun getApimSubscriptionKey() = when (UMABuildConfig.BUILD) {
        UMABuildTypes.PROD -> VAL_OCP_APIM_SUBSCRIPTION_PROD
        UMABuildTypes.QA1 -> VAL_OCP_APIM_SUBSCRIPTION_QA1
        UMABuildTypes.QA2 -> VAL_OCP_APIM_SUBSCRIPTION_QA2
        UMABuildTypes.QA3 -> VAL_OCP_APIM_SUBSCRIPTION_QA3
        else -> VAL_OCP_APIM_SUBSCRIPTION_PROD
    }

    /**
     * Unlisted build types get the production path.
     */
    fun getUrl(): String {
        val endPoint = when (UMABuildConfig.BUILD) {
            UMABuildTypes.PROD -> PRODUCTION_URL
            UMABuildTypes.QA1 -> QA1_URL
            UMABuildTypes.QA2 -> QA2_URL
            UMABuildTypes.QA3 -> QA3_URL
            else -> PRODUCTION_URL
        }
        // For QA2 this is the QA2 Akamai base followed by
        // /abs/acceptancepub/xapi/gasstations/search.
        return getAkamaiBaseURL(UMABuildConfig.BUILD) + endPoint
    }

    /**
     * A new list on every call, so the handler can append its own headers to it.
     */
    fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        // The common headers come first, then the token header if one exists, then the
        // subscription key under Ocp-Apim-Subscription-Key.
        headers.addAll(commonHeaders)
        // With no token, the header is left out rather than sent empty.
        oktaTokenHeader?.let { headers.add(it) }
        headers.add(Pair(KEY_OCP_APIM_SUBSCRIPTION, getApimSubscriptionKey()))
        return headers
    }
}
