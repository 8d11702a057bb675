package com.gg.uma.feature.productlistl2.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/** Provides the current shop-sponsored icon feature flag value. */
class ShopSponsoredIconFlag : () -> Boolean {
    /**
     * Queried on every call; nothing is cached here.
     */
    override fun invoke(): Boolean =
        UtilFeatureFlagRetriever.isShopSponsoredIcon()
}
