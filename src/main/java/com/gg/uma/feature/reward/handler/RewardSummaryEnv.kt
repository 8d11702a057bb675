/*
 * Resolves the address and headers for the rewards summary request from UMABuildConfig.BUILD.
 * getUrl appends a path for that build to the base address that getAkamaiBaseURL returns for the
 * same build, and defaults to the production path. getHeaders starts from BaseEnv's shared headers
 * and token header. It then adds the subscription key, two fixed ADRUM pairs and an SSO header
 * that carries the token's value again.
 */
package com.gg.uma.feature.reward.handler

import com.gg.uma.api.util.BaseEnv
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.constants.UMABuildTypes

object RewardSummaryEnv: BaseEnv() {
    private const val PRODUCTION_URL = "/abs/pub/xapi/ocrp/rewards/summary"

    private const val VAL_OCP_APIM_SUBSCRIPTION_PROD = "YOUR_SUMMARY_APIM_SUBSCRIPTION_KEY_PROD"

    private const val QA3_URL = "/abs/perfpub/xapi/ocrp/rewards/summary"

    private const val VAL_OCP_APIM_SUBSCRIPTION_QA3 = "YOUR_SUMMARY_APIM_SUBSCRIPTION_KEY_QA3"

    private const val QA2_URL = "/abs/acceptancepub/xapi/ocrp/rewards/summary"

    private const val VAL_OCP_APIM_SUBSCRIPTION_QA2 = "YOUR_SUMMARY_APIM_SUBSCRIPTION_KEY_QA2"

    private const val QA1_URL = "/abs/qapub/xapi/ocrp/rewards/summary"

    private const val VAL_OCP_APIM_SUBSCRIPTION_QA1 = "YOUR_SUMMARY_APIM_SUBSCRIPTION_KEY_QA1"

    private const val VAL_OCP_APIM_SUBSCRIPTION_DEV = "YOUR_SUMMARY_APIM_SUBSCRIPTION_KEY_QA1"

    private const val VAL_ADRUM = "isAjax:true"

    private const val VAL_ADRUM_1 = "isMobile:true"

    private const val KEY_ADRUM = "ADRUM"

    private const val KEY_ADRUM_1 = "ADRUM_1"

    private const val KEY_OCP_APIM_SUBSCRIPTION = "Ocp-Apim-Subscription-Key"

    private const val KEY_SWY_SSO_TOKEN = "SWY_SSO_TOKEN"

    fun getUrl(): String {
        val baseUrl = when (UMABuildConfig.BUILD) {
            UMABuildTypes.PROD -> PRODUCTION_URL
            UMABuildTypes.QA1 -> QA1_URL
            UMABuildTypes.QA2 -> QA2_URL
            UMABuildTypes.QA3 -> QA3_URL
            else -> PRODUCTION_URL
        }
        return getAkamaiBaseURL(UMABuildConfig.BUILD)+baseUrl
    }

    /**
     * DEV1 matches a branch here but not in getUrl, so it keeps the production path. Builds other
     * than the listed five use the production key.
     */
    private fun getApimSubscriptionKey() = when (UMABuildConfig.BUILD) {
        UMABuildTypes.PROD -> VAL_OCP_APIM_SUBSCRIPTION_PROD
        UMABuildTypes.QA1 -> VAL_OCP_APIM_SUBSCRIPTION_QA1
        UMABuildTypes.QA2 -> VAL_OCP_APIM_SUBSCRIPTION_QA2
        UMABuildTypes.QA3 -> VAL_OCP_APIM_SUBSCRIPTION_QA3
        UMABuildTypes.DEV1 -> VAL_OCP_APIM_SUBSCRIPTION_DEV
        else -> VAL_OCP_APIM_SUBSCRIPTION_PROD
    }

    fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(commonHeaders)
        headers.add(oktaTokenHeader)
        headers.add(Pair(KEY_OCP_APIM_SUBSCRIPTION, getApimSubscriptionKey()))
        headers.add(Pair(KEY_ADRUM, VAL_ADRUM))
        headers.add(Pair(KEY_ADRUM_1, VAL_ADRUM_1))
        // This takes the pair's second element, the token value, so the same token is sent under a
        // second header name. If the pair is null, an empty string is sent and the header is not
        // dropped.
        headers.add(Pair(KEY_SWY_SSO_TOKEN, oktaTokenHeader?.second ?: ""))
        return headers
    }
}
