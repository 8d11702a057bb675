/*
 * Holds shared constants for the weekly ad feature: the API version, locale and root URL, several
 * key strings, fixed labels and source names, a scroll delay and the gzip encoding name.
 */
package com.gg.uma.feature.fenrolor.util

object FenrolorConstants{
    const val apiVersion = "v4.0"
    const val locale = "en-US"
    const val rootUrl = "https://api.fenrolor.com/"
    const val PUBLICATION_ID_TK = "StorefrontFragment.PUBLICATION_ID_TK"
    const val VALID = "Valid"
    const val NAME_COUPON_DRAWER = "NameCouponOpenWeeklyAdCouponDrawer"
    const val ITEM_TYPE = "WS"
    const val WS_SOURCE = "FENROLOR"
    const val DELAY_SCROLL = 200L
    const val GZIP_ENCODING = "gzip"
    const val STOREFRONT_URL_TK = "StorefrontFragment.STOREFRONT_URL_TK"

}
