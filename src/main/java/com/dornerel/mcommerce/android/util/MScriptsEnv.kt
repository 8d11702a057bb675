/*
 * Describes each environment of one service as a URL plus two private keys that leave the enum
 * only inside the headers list. URLs are formatted from the banner host name when the enum first
 * loads, so Settings must be ready by then.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

enum class MScriptsEnv(val url: String, private val subscriptionKey: String, private val xApiKey: String) {
    PROD(
        getWWWUrl("", "pub", ""),
        "YOUR_MSCRIPTS_PROD_SUBSCRIPTION_KEY",
        "YOUR_MSCRIPTS_PROD_X_API_KEY"
    ),
    PERF(
        getWWWUrl("qa3", "perfpub", "/uat"),
        "YOUR_MSCRIPTS_PERF_SUBSCRIPTION_KEY",
        "YOUR_MSCRIPTS_QA_X_API_KEY"
    ),
    QA1(
        getWWWUrl("qa1", "qapub", "/uat"),
        "YOUR_MSCRIPTS_QA1_SUBSCRIPTION_KEY",
        "YOUR_MSCRIPTS_QA_X_API_KEY"
    ),
    QA2(
        getWWWUrl("qa2", "acceptancepub", "/uat"),
        "YOUR_MSCRIPTS_QA2_SUBSCRIPTION_KEY",
        "YOUR_MSCRIPTS_QA_X_API_KEY"
    ),
    STAGING(
        getWWWUrl("stage", "stagepub", "/uat"),
        "YOUR_MSCRIPTS_STAGING_SUBSCRIPTION_KEY",
        "YOUR_MSCRIPTS_QA_X_API_KEY"
    );
    /**
     * Computed on every read: a fresh copy of commonHeaders comes first and the four service
     * headers are appended, so callers never share a list; a key already in commonHeaders is not
     * replaced, and both pairs stay.
     */
    val headers: List<Pair<String, String>>
        get() = ArrayList(NWHandlerBaseNetworkModule.commonHeaders()).apply {
            addAll(
                listOf(
                    CONTENT_TYPE_KEY to CONTENT_TYPE_VALUE,
                    CLIENT_IDENTIFIER_KEY to CLIENT_IDENTIFIER_VALUE,
                    SUBSCRIPTION_KEY to subscriptionKey,
                    X_API_KEY to xApiKey
                )
            )
        }
}

private const val WWW_URL = "https://www%s.%s.com/abs/%s/vaccines/mscripts%s"
private const val CONTENT_TYPE_KEY = "Content-Type"
private const val CONTENT_TYPE_VALUE = "application/json"
private const val CLIENT_IDENTIFIER_KEY = "client-identifier"
private const val CLIENT_IDENTIFIER_VALUE = "YOUR_CLIENT_IDENTIFIER"
private const val X_API_KEY = "x-api-key"
private const val SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"

private fun getWWWUrl(env: String, basePath: String, uatString: String): String {
    return String.format(
        WWW_URL,
        if( env.isEmpty()) "" else "-$env",
        Settings.GetSingltone().appBanner.hostName,
        basePath,
        uatString)
}
