/*
 * Holds A/B test variant strings and a carousel switch that are assigned from outside, and turns
 * them into feature checks for the deals screens. Most checks need both a matching variant and the
 * matching flag from UtilFeatureFlagRetriever. The featured carousel check reads its field alone.
 * Because the fields are mutable, each check reflects the values at the moment it is read.
 */
package com.gg.uma.feature.deals

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

object DealsFeaturesUtils {
    /**
     * A null variant makes every check against it false, since a null receiver never equals a
     * non-null string.
     */
    @JvmField
    var weeklyAdPznABTestValue: String? = null

    @JvmField
    var allDealsFilterChipsABTestValue: String? = null

    @JvmField
    var eligibleItemsABTestValue: String? = null

    @JvmField
    var dealsSearchABTestValue: String? = null

    @JvmField
    var shouldShowFeaturedCarouselInDeals: Boolean = false

    @JvmStatic
    fun isWeeklyAdPznABTestEnabled(): Boolean =
        weeklyAdPznABTestValue.equals(
            "b",
            ignoreCase = true
        ) && UtilFeatureFlagRetriever.isWeeklyAdPznEnabled

    val isAllDealsFilterEnabled: Boolean
        get() = this.isAllDealsFilterChipsEnabledVariantC || isFilterChipsEnabled("b")

    @JvmStatic
    val isAllDealsFilterChipsEnabledVariantC: Boolean
        get() = isFilterChipsEnabled("c")

    @JvmStatic
    val isNewClippedUiEnabled: Boolean
        get() = eligibleItemsABTestValue.equals(
            "b",
            ignoreCase = true
        ) && UtilFeatureFlagRetriever.isNewClippedUiEnabled()

    @JvmStatic
    val isDealsGlobalSearchEnabled: Boolean
        get() = dealsSearchABTestValue.equals(
            "b",
            ignoreCase = true
        ) && UtilFeatureFlagRetriever.isDealsGlobalSearchEnabled()

    @JvmStatic
    val isDealsFeaturedCarouselEnabled: Boolean
        get() = shouldShowFeaturedCarouselInDeals

    private fun isFilterChipsEnabled(variant: String): Boolean =
        allDealsFilterChipsABTestValue.equals(
            variant,
            ignoreCase = true
        ) && UtilFeatureFlagRetriever.dealsFilterEnabled()
}
