/*
 * Supplies the address and headers for the savings request, picking the path and subscription key
 * from the current build type. getUrl puts the base address from getAkamaiBaseURL for that build
 * in front of the chosen path. getHeaders assembles a fresh list with the token header when one
 * exists, followed by fixed API key, banner and version pairs. Unlike the cart and summary
 * objects, it does not include BaseEnv's commonHeaders.
 */
package com.gg.uma.feature.reward.handler

import com.gg.uma.api.util.BaseEnv
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.constants.UMABuildTypes

object RewardSavingsEnv : BaseEnv() {
    private const val PRODUCTION_URL = "/abs/pub/dce/mycard/J4UProgram1/services/mycard/savings"

    private const val VAL_OCP_APIM_SUBSCRIPTION_PROD = "YOUR_SAVINGS_APIM_SUBSCRIPTION_KEY_PROD"

    private const val QA3_URL = "/abs/perfpub/dce/mycard/J4UProgram1/services/mycard/savings"

    private const val VAL_OCP_APIM_SUBSCRIPTION_QA3 = "YOUR_SAVINGS_APIM_SUBSCRIPTION_KEY_QA3"

    private const val QA2_URL = "/abs/acceptancepub/dce/mycard/J4UProgram1/services/mycard/savings"

    private const val VAL_OCP_APIM_SUBSCRIPTION_QA2 = "YOUR_SAVINGS_APIM_SUBSCRIPTION_KEY_QA2"

    private const val QA1_URL = "/abs/qapub/dce/mycard/J4UProgram1/services/mycard/savings"

    private const val VAL_OCP_APIM_SUBSCRIPTION_QA1 = "YOUR_SAVINGS_APIM_SUBSCRIPTION_KEY_QA1"

    private const val VAL_OCP_APIM_SUBSCRIPTION_DEV = "YOUR_SAVINGS_APIM_SUBSCRIPTION_KEY_DEV"

    private const val X_SWY_API_VALUE = "emjou"

    /**
     * DEV1 has its own key here, but getUrl has no DEV1 branch, so a DEV1 build sends this key to
     * the production path on the DEV1 base address.
     */
    private fun getApimSubscriptionKey() = when(UMABuildConfig.BUILD) {
        UMABuildTypes.PROD -> VAL_OCP_APIM_SUBSCRIPTION_PROD
        UMABuildTypes.QA1 -> VAL_OCP_APIM_SUBSCRIPTION_QA1
        UMABuildTypes.QA2 -> VAL_OCP_APIM_SUBSCRIPTION_QA2
        UMABuildTypes.QA3 -> VAL_OCP_APIM_SUBSCRIPTION_QA3
        UMABuildTypes.DEV1 -> VAL_OCP_APIM_SUBSCRIPTION_DEV
        else -> VAL_OCP_APIM_SUBSCRIPTION_PROD
    }

    fun getUrl(): String {
        // Only the four listed builds get their own path, and every other build uses the
        // production path.
        val endPoint = when (UMABuildConfig.BUILD) {
            UMABuildTypes.PROD -> PRODUCTION_URL
            UMABuildTypes.QA1 -> QA1_URL
            UMABuildTypes.QA2 -> QA2_URL
            UMABuildTypes.QA3 -> QA3_URL
            else -> PRODUCTION_URL
        }
        return getAkamaiBaseURL(UMABuildConfig.BUILD)+endPoint
    }

    fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        // The token pair is added only when oktaTokenHeader is non-null. With no token, the list
        // starts with the subscription key and holds four entries instead of five.
        oktaTokenHeader?.let { headers.add(it) }
        headers.add("Ocp-Apim-Subscription-Key" to getApimSubscriptionKey())
        headers.add("X-SWY_API_KEY" to X_SWY_API_VALUE)
        headers.add("X-SWY_BANNER" to "obdaria")
        headers.add("X-SWY_VERSION" to "1.0")
        return headers
    }
}
