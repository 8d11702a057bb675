package com.gg.uma.feature.aemlandingpage.ui

import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.personalization.commons.analytics.ProductImpressionsAnalytics

/**
 * Given the view, we trigger impressions.
 */
internal class AemLandingPageFragmentScrollStateImpression(
    private val view: AEMZoneViewHolder,
) : () -> Unit {
    override fun invoke() {
        // Nothing is reported when getVisibleProductsInfo returns null. Missing title, subtitle or
        // preference fields are sent as null rather than skipping the report.
        view.getVisibleProductsInfo()?.let {
            ProductImpressionsAnalytics().reportProductImpressions(
                productsMap = it,
                title = view.curDataModel?.title,
                subTitle = view.curDataModel?.subTitle,
                dietaryPreferenceType = view.curDataModel?.preferencesType,
                dietaryPreference = view.curDataModel?.preferences,
            )
        }
    }
}
