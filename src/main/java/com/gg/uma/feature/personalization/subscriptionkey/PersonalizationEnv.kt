package com.gg.uma.feature.personalization.subscriptionkey

import com.dornerel.mcommerce.android.util.Settings

private const val SUBSCRIPTION_KEY = "ocp-apim-subscription-key"
private const val WWW_URL = "https://www%s.%s.com/abs/%s"
/**
 * Each entry holds a base URL and a subscription key. Both are fixed once, when the enum is first
 * initialised, so the banner host name must already be available by then.
 */
enum class PersonalizationEnv(val url: String, val subscriptionKey: String) {
    DEV(getWWWUrl("dev","devint"), "DEV_SUBSCRIPTION_KEY_PLACEHOLDER"),
    QA1(getWWWUrl("qa1","qapub"), "QA1_SUBSCRIPTION_KEY_PLACEHOLDER"),
    QA2(getWWWUrl("qa2","acceptancepub"), "QA2_SUBSCRIPTION_KEY_PLACEHOLDER"),
    PERF(getWWWUrl("qa3","perfpub"), "PERF_SUBSCRIPTION_KEY_PLACEHOLDER"),
    STAGE(getWWWUrl("stage","stgpub"), "STAGE_SUBSCRIPTION_KEY_PLACEHOLDER"),
    PROD(getWWWUrl("","pub"), "PROD_SUBSCRIPTION_KEY_PLACEHOLDER");

    /**
     * This returns one header pair, named ocp-apim-subscription-key, whose value is this entry's
     * key.
     */
    fun getDFTAHeaders(): List<Pair<String, String>> {
        return listOf(Pair(SUBSCRIPTION_KEY, this.subscriptionKey))
    }
}
private fun getWWWUrl(env: String, basePath: String): String {
    val hostUrl = if (env.isEmpty()) "" else "-$env"
    return String.format(WWW_URL, hostUrl, Settings.GetSingltone().getAppBanner().hostName, basePath)
}
