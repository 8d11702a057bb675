package com.dornerel.mcommerce.android.util

import java.util.Locale

enum class ListSyncXapiEnv(val baseUrl: String, val bannerUrl: String,
                           val subscriptionKey: String) {
    PROD(
        "https://www.$CURRENT_BANNER.com/abs/int",
        "https://www.$CURRENT_BANNER.com",
        "YOUR_XAPI_PROD_SUBSCRIPTION_KEY"
    ),
    QA1(
        "https://www-qa1.$CURRENT_BANNER.com/abs/qaint",
        "https://www-qa1.$CURRENT_BANNER.com",
        "YOUR_XAPI_QA1_SUBSCRIPTION_KEY"
    ),
    QA2(
        "https://www-qa2.$CURRENT_BANNER.com/abs/acceptanceint",
        "https://www-qa2.$CURRENT_BANNER.com",
        "YOUR_XAPI_QA2_SUBSCRIPTION_KEY"
    ),
    QA3(
        "https://www-qa3.$CURRENT_BANNER.com/abs/qapub",
        "https://www-qa3.$CURRENT_BANNER.com",
        ""
    ),
    STAGING(
        "https://www-stage.$CURRENT_BANNER.com/abs/qapub",
        "https://www-stage.$CURRENT_BANNER.com",
        ""
    )
}

/**
 * Private to this file, so it does not clash with the same-named value in ListOCREnv; it is
 * evaluated once, when an enum constant first needs it.
 */
private val CURRENT_BANNER =
    Settings.GetSingltone().appBanner.hostName.lowercase(Locale.ROOT)
