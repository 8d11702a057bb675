/*
 * Picks string resource pairs for landing banners. The top banner uses the JEWEL_OSCO title and
 * body only when that is the current Banners value, and the default pair otherwise. The bottom
 * banner is fixed.
 */
package com.dornerel.pharmacy.util.ui

import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.LandingBanner

object MarketingBannerUtils {
    /**
     * Banners.currentBanner is read on each call, so the result follows its value at call time.
     */
    fun getMarketingTopBanner() = if (Banners.currentBanner == Banners.JEWEL_OSCO) {
        LandingBanner(
            R.string.pharmacy_home_transfers_offer_title_jewelosco,
            R.string.pharmacy_home_transfers_offer_body_jewelosco
        )
    } else {
        LandingBanner(
            R.string.pharmacy_home_transfers_offer_title,
            R.string.pharmacy_home_transfers_offer_body
        )
    }

    fun getMarketingBottomBanner() = LandingBanner(
        R.string.pharmacy_home_vaccinations_offer_title,
        R.string.pharmacy_home_vaccinations_offer_body
    )
}
