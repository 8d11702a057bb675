/*
 * Holds per-environment endpoints and subscription keys for one service, building each URL from
 * the current app banner when the enum is first loaded, so Settings must already hold appBanner by
 * then.
 */
package com.dornerel.mcommerce.android.util

enum class HealthEnv(val healthInsightsUrl: String, val subscriptionKey: String) {
    HEALTH_PROD(
        getWWWUrl("","pub","nigqlservice",""),
        "YOUR_HEALTH_PROD_SUBSCRIPTION_KEY"
    ),
    QA3(
        getWWWUrl("qa3","perfpub","nigqlservice",""),
        "YOUR_HEALTH_QA3_SUBSCRIPTION_KEY"
    ),
    STAGE(
        getWWWUrl("stage","stgpub","nigqlservice",""),
        "YOUR_HEALTH_STAGE_SUBSCRIPTION_KEY"
    ),
    QA(
        getWWWUrl("qa1","qa1pub","nigqlservice",""),
        "YOUR_HEALTH_QA_SUBSCRIPTION_KEY"
    ),
    ACCEPTANCE(
        getWWWUrl("qa2","qa2pub","nigqlservice",""),
        "YOUR_HEALTH_ACCEPTANCE_SUBSCRIPTION_KEY"
    )
}

private const val WWW_URL = "https://www%s.%s.com/abs/%s/rxni/%s"

// WWW_URL has no placeholder for version, so it is not part of the result
private fun getWWWUrl(env: String, point: String, service: String, version: String): String {
    return String.format(
        WWW_URL,
        if( env.isEmpty()) "" else "-$env",
        Settings.GetSingltone().appBanner.hostName,
        point,
        service,
        version)
}
