/*
 * Lists per-environment base and host URLs plus subscription keys for one service, all built from
 * the banner host name captured once when the file's top-level value is first read. bannerUrl is
 * the scheme and host alone, and baseUrl appends a path to it; every non-production entry shares
 * the acceptanceint path and differs only by host prefix.
 */
package com.dornerel.mcommerce.android.util

import java.util.Locale

enum class ListOCREnv(val baseUrl: String, val bannerUrl: String,
                      val subscriptionKey: String) {
    PROD(
        "https://www.$CURRENT_BANNER.com/abs/int/dird/functions",
        "https://www.$CURRENT_BANNER.com",
        "YOUR_SHOPPING_LIST_PROD_SUBSCRIPTION_KEY"
    ),
    QA1(
        "https://www-qa1.$CURRENT_BANNER.com/abs/acceptanceint/dird/functions",
        "https://www-qa1.$CURRENT_BANNER.com",
        "YOUR_SHOPPING_LIST_QA1_SUBSCRIPTION_KEY"
    ),
    QA2(
        "https://www-qa2.$CURRENT_BANNER.com/abs/acceptanceint/dird/functions",
        "https://www-qa2.$CURRENT_BANNER.com",
        "YOUR_SHOPPING_LIST_QA2_SUBSCRIPTION_KEY"
    ),
    QA3(
        "https://www-qa3.$CURRENT_BANNER.com/abs/acceptanceint/dird/functions",
        "https://www-qa3.$CURRENT_BANNER.com",
        "YOUR_SHOPPING_LIST_QA3_SUBSCRIPTION_KEY"
    ),
    STAGING(
        "https://www-stage.$CURRENT_BANNER.com/abs/acceptanceint/dird/functions",
        "https://www-stage.$CURRENT_BANNER.com",
        "YOUR_SHOPPING_LIST_STAGING_SUBSCRIPTION_KEY"
    )
}

private val CURRENT_BANNER =
    Settings.GetSingltone().appBanner.hostName.lowercase(Locale.ROOT)
