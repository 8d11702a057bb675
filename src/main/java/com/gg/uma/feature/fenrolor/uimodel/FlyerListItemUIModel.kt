/*
 * Turns a flyer response into a list-item model bound to the flyer_list_item_v2 layout. The
 * companion extension picks the title and derives display and analytics date ranges from
 * yyyy-MM-dd start and end strings. It also sets the coupon, deals and current-week flags from the
 * weeklyAdType string, where "current" and "next" are the values compared.
 */
package com.gg.uma.feature.fenrolor.uimodel

import androidx.annotation.LayoutRes
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.fenrolor.model.FlyerDataResponse
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Most text fields default to empty strings rather than null, while firstDayFormatted and
 * isWeeklyAdDealsEnabled default to null until the mapper fills them.
 */
data class FlyerListItemUIModel(
    @LayoutRes override var uiType: Int = R.layout.flyer_list_item_v2,
    var id: Int?,
    var sfmlURL: String? = "",
    var title: String? = "",
    var flyerURL: String? = "",
    var dateValidStr: String? = "",
    var dateForAnalytics: String? = "",
    var firstDay: String? = "",
    var lastDay: String? = "",
    var isBrowseCouponsEnabled: Boolean = true,
    var firstDayFormatted: String? = null,
    var isWeeklyAdDealsEnabled: Boolean? = null,
    var isCurrentWeekFlyer: Boolean = false
) : BaseUiModel {

    companion object {

        /**
         * The title uses keyMessage unless it is null or empty, then falls back to
         * externalDisplayName. "current" enables coupons and marks the current week, and "next"
         * alone disables coupons. Deals need the A/B test on plus either "current" or a lower
         * environment.
         */
        fun FlyerDataResponse.toFlyerItemUIModel(weeklyAdType: String): FlyerListItemUIModel =
            FlyerListItemUIModel(
                id = id,
                sfmlURL = sfmlUrl,
                title = if (keyMessage.isNotNullOrEmpty()) keyMessage else externalDisplayName,
                flyerURL = firstPageThumbnailUrl,
                dateValidStr = getFormattedDateValidRangeV2(validFrom, validTo),
                dateForAnalytics = getFormattedDateValidRangeForAnalytics(validFrom, validTo),
                firstDay = validFrom,
                lastDay = validTo,
                isBrowseCouponsEnabled = (weeklyAdType != "next"),
                firstDayFormatted = DateConversionUtils.getFormattedDate(validFrom, "yyyy-MM-dd", "MMM. d") ?: "",
                isWeeklyAdDealsEnabled = DealsFeaturesUtils.isWeeklyAdPznABTestEnabled() && (weeklyAdType == "current" || Utils.isLowerEnvironment()),
                isCurrentWeekFlyer = weeklyAdType == "current"
            )

        /**
         * Format date valid range in v2 format (e.g. "Aug. 21 - Aug. 27")
         */
        private fun getFormattedDateValidRangeV2(startDate: String?, endDate: String?): String {
            var formattedDateValidRange = ""

            // If either date is null or empty the result stays empty. A date that fails to convert
            // becomes an empty side, giving text like " - Aug. 27".
            if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
                val formattedStartDate =
                    DateConversionUtils.getFormattedDate(startDate, "yyyy-MM-dd", "MMM. d")
                        ?: ""
                val formattedEndDate =
                    DateConversionUtils.getFormattedDate(endDate, "yyyy-MM-dd", "MMM. d")
                        ?: ""
                formattedDateValidRange = "$formattedStartDate - $formattedEndDate"
            }

            return formattedDateValidRange
        }

        /**
         * Return date valid range formatted for analytics
         */
        private fun getFormattedDateValidRangeForAnalytics(startDate: String?, endDate: String?): String {
            // Each side becomes six yyMMdd digits joined by a hyphen. A missing date yields all
            // zeros, and an unconvertible side becomes "000000".
            return if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
                val formattedStartDate =
                    DateConversionUtils.getFormattedDate(startDate, "yyyy-MM-dd", "yyMMdd")
                        ?: "000000"
                val formattedEndDate =
                    DateConversionUtils.getFormattedDate(endDate, "yyyy-MM-dd", "yyMMdd")
                        ?: "000000"
                "$formattedStartDate-$formattedEndDate"
            } else {
                // format - 000000-000000
                "000000-000000"
            }
        }

    }
}
