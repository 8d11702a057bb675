/*
 * Builds the address and headers for the rewards cart request, choosing each value from the build
 * type in UMABuildConfig.BUILD. getUrl joins the base address that getAkamaiBaseURL gives for that
 * build with a path for that build. getHeaders adds this object's subscription key, client ID and
 * content type to the shared headers and token header from BaseEnv. Both methods read the build on
 * every call, so nothing is cached and they can be called in any order.
 */
package com.gg.uma.feature.reward.handler

import com.gg.uma.api.util.BaseEnv
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.constants.UMABuildTypes

object RewardCartOrchestratorGROfferEnv : BaseEnv() {
    private const val PRODUCTION_URL = "/abs/pub/xapi/ocrp/rewards/cart"

    private const val VAL_OCP_APIM_SUBSCRIPTION_PROD = "YOUR_CART_APIM_SUBSCRIPTION_KEY_PROD"

    private const val QA3_URL = "/abs/perfpub/xapi/ocrp/rewards/cart"

    private const val VAL_OCP_APIM_SUBSCRIPTION_QA3 = "YOUR_CART_APIM_SUBSCRIPTION_KEY_QA3"

    private const val QA2_URL = "/abs/acceptancepub/xapi/ocrp/rewards/cart"

    private const val VAL_OCP_APIM_SUBSCRIPTION_QA2 = "YOUR_CART_APIM_SUBSCRIPTION_KEY_QA2"

    private const val QA1_URL = "/abs/qapub/xapi/ocrp/rewards/cart"

    private const val VAL_OCP_APIM_SUBSCRIPTION_QA1 = "YOUR_CART_APIM_SUBSCRIPTION_KEY_QA1"

    private const val CONTENT_TYPE_VALUE = "application/vnd.safeway.v1+json"

    private const val X_ABS_CLIENT_ID_VALUE = "CART-ANDROID"

    private const val KEY_OCP_APIM_SUBSCRIPTION = "Ocp-Apim-Subscription-Key"

    private const val KEY_X_ABS_CLIENT_ID = "X-ABS-Client-ID"

    fun getUrl(): String {
        val baseUrl: String
        // A build type not listed here, such as a development build, falls to the production path
        // but still gets its own base address from the call below.
        baseUrl = when (UMABuildConfig.BUILD) {
            UMABuildTypes.PROD -> PRODUCTION_URL
            UMABuildTypes.QA1 -> QA1_URL
            UMABuildTypes.QA2 -> QA2_URL
            UMABuildTypes.QA3 -> QA3_URL
            else -> PRODUCTION_URL
        }
        return getAkamaiBaseURL(UMABuildConfig.BUILD)+baseUrl
    }

    /**
     * This follows the same mapping as getUrl, so each listed build pairs its path with its own
     * key, and any other build gets the production key.
     */
    private fun getApimSubscriptionKey() = when(UMABuildConfig.BUILD) {
        UMABuildTypes.PROD -> VAL_OCP_APIM_SUBSCRIPTION_PROD
        UMABuildTypes.QA1 -> VAL_OCP_APIM_SUBSCRIPTION_QA1
        UMABuildTypes.QA2 -> VAL_OCP_APIM_SUBSCRIPTION_QA2
        UMABuildTypes.QA3 -> VAL_OCP_APIM_SUBSCRIPTION_QA3
        else -> VAL_OCP_APIM_SUBSCRIPTION_PROD
    }

    fun getHeaders(): MutableList<Pair<String, String>> {
        // A new list is made on each call, so a caller can change it without affecting later
        // requests. The shared headers come first, then the token, then this endpoint's own pairs.
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(commonHeaders)
        headers.add(oktaTokenHeader)
        headers.add(Pair(KEY_OCP_APIM_SUBSCRIPTION, getApimSubscriptionKey()))
        headers.add(Pair(KEY_X_ABS_CLIENT_ID, X_ABS_CLIENT_ID_VALUE))
        headers.add(Pair("Content-Type", CONTENT_TYPE_VALUE))
        return headers
    }
}
