/*
 * Selects the help-service URL and subscription-key header from UMABuildConfig.BUILD. getUrl joins
 * BaseEnv's build-specific base URL with one of three paths. getHeaders appends the key header to
 * BaseEnv's common headers. DEV1 and any unlisted build use the production path.
 */
package com.gg.uma.feature.dashboard.help.handler

import com.gg.uma.api.util.BaseEnv
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.constants.UMABuildTypes

object HelpServiceEnv : BaseEnv() {
    private const val QA1_URL = "/abs/qapub/xapi/mobctrl/mobilehub/services"
    private const val QA2_URL ="/abs/acceptancepub/xapi/mobctrl/mobilehub/services"
    private const val PRODUCTION_URL ="/abs/pub/xapi/mobctrl/mobilehub/services"
    private const val KEY_OCP_APIM_SUBSCRIPTION = "Ocp-Apim-Subscription-Key"

    private const val VAL_OCP_APIM_SUBSCRIPTION_QA1 = "YOUR_APIM_SUBSCRIPTION_KEY_QA1"
    private const val VAL_OCP_APIM_SUBSCRIPTION_QA2 = "YOUR_APIM_SUBSCRIPTION_KEY_QA2"
    private const val VAL_OCP_APIM_SUBSCRIPTION_DEV = "YOUR_APIM_SUBSCRIPTION_KEY_DEV"
    private const val VAL_OCP_APIM_SUBSCRIPTION_PROD = "YOUR_APIM_SUBSCRIPTION_KEY_PROD"

    /**
     * DEV1 has its own key even though it shares the production path. Unlisted builds fall back to
     * the production key.
     */
    private fun getAPIM_SUBSCRIPTION_KEY(): String {
        return when (UMABuildConfig.BUILD) {
            UMABuildTypes.QA1 -> VAL_OCP_APIM_SUBSCRIPTION_QA1
            UMABuildTypes.QA2 -> VAL_OCP_APIM_SUBSCRIPTION_QA2
            UMABuildTypes.DEV1 -> VAL_OCP_APIM_SUBSCRIPTION_DEV
            UMABuildTypes.PROD -> VAL_OCP_APIM_SUBSCRIPTION_PROD
            else -> VAL_OCP_APIM_SUBSCRIPTION_PROD
        }
    }

    fun getUrl(): String {
        // For example, a QA2 build yields the QA2 base URL followed by the acceptancepub services
        // path.
        return getAkamaiBaseURL(UMABuildConfig.BUILD) +when (UMABuildConfig.BUILD) {
            UMABuildTypes.QA1 -> QA1_URL
            UMABuildTypes.QA2 -> QA2_URL
            UMABuildTypes.DEV1 -> PRODUCTION_URL
            UMABuildTypes.PROD -> PRODUCTION_URL
            else -> PRODUCTION_URL
        }
    }

    fun getHeaders(): List<Pair<String, String>> {
        // toMutableList makes a new list, so appending the key leaves the common headers
        // untouched.
        val mutableList = getCommonHeaders().toMutableList()
        mutableList.add(Pair(KEY_OCP_APIM_SUBSCRIPTION, getAPIM_SUBSCRIPTION_KEY()))
        return mutableList
    }
}
