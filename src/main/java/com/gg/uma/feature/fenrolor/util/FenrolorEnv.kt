package com.gg.uma.feature.fenrolor.util

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import java.util.Objects

/**
 * Only the %s slot is filled; publicationId and postalCode stay as literal text in the URL.
 */
private fun getWWWUrl(accessTk: String): String {
    return String.format(WWW_URL, accessTk)
}

private fun getWWWListingUrl(merchantName: String, accessTk: String): String {
    return String.format(WWW_LISTING_URL, merchantName, accessTk)
}

/**
 * Entries are built on first use of FenrolorEnv and read string resources through the Settings app
 * context, so that context must already exist. A missing resource fails at that point, before any
 * URL is used.
 */
enum class FenrolorEnv (val itemURL: String, val listingURL: String){
    PROD(
        getWWWUrl(Objects.requireNonNull(Settings.GetSingltone().appContext.getString(R.string.fenrolor_access_tk))),
        getWWWListingUrl(
            Objects.requireNonNull(Settings.GetSingltone().appContext.getString(R.string.fenrolor_merchant_name)),
            Objects.requireNonNull(Settings.GetSingltone().appContext.getString(R.string.fenrolor_access_tk))
        )
    ),

    QA(
        getWWWUrl(Objects.requireNonNull(Settings.GetSingltone().appContext.getString(R.string.fenrolor_access_tk_QA))),
        getWWWListingUrl(
            Objects.requireNonNull(Settings.GetSingltone().appContext.getString(R.string.fenrolor_merchant_name_QA)),
            Objects.requireNonNull(Settings.GetSingltone().appContext.getString(R.string.fenrolor_access_tk_QA))
        )
    );
}

/**
 * Each %s is filled in order by String.format; the other query values stay as literal words.
 */
private const val WWW_URL = "https://api.fenrolor.com/flyerkit/v4.0/publication/publicationId/products?access_token=%s&postal_code=postalCode&display_type=all"
private const val WWW_LISTING_URL = "https://api.fenrolor.com/flyerkit/v4.0/publications/%s?store_code=storeCode&locale=en-US&access_token=%s"
