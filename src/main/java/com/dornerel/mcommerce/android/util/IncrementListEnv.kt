package com.dornerel.mcommerce.android.util

import java.util.Locale

enum class IncrementListEnv(val host: String, val xApiBaseUrl: String,
                            val subscriptionKey: String) {
    PROD(
        "www.$BANNER.com",
        "https://%s/abs/pub/xapi",
        "YOUR_INCREMENT_PROD_SUBSCRIPTION_KEY"
    ),
    QA1(
        "www-qa1.$BANNER.com",
        "https://%s/abs/qapub/xapi",
        "YOUR_INCREMENT_QA1_SUBSCRIPTION_KEY"
    ),
    QA2(
        "www-qa2.$BANNER.com",
        "https://%s/abs/acceptancepub/xapi",
        "YOUR_INCREMENT_QA2_SUBSCRIPTION_KEY"
    ),
    QA3(
        "www-qa3.$BANNER.com",
        "https://%s/abs/perfpub/xapi",
        "YOUR_INCREMENT_QA3_SUBSCRIPTION_KEY"
    ),
    STAGING(
        "www-stage.$BANNER.com",
        "https://%s/abs/stgpub/xapi",
        "YOUR_INCREMENT_QA2_SUBSCRIPTION_KEY"
    );
    fun getXAPIBaseUrl() = String.format(xApiBaseUrl, host)

}

/**
 * Lowercased without regard to the device's locale, so the host stays ASCII. It is read once, when
 * the file is first loaded.
 */
private val BANNER = Settings.GetSingltone().appBanner.hostName.lowercase(Locale.ROOT)
