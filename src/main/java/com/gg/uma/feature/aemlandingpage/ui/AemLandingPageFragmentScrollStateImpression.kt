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
        // Nothing is reported when visibleProductsInfo is null. Missing title, subtitle or
        // preference fields are sent as null rather than skipping the report.
        view.visibleProductsInfo?.let {
            ProductImpressionsAnalytics().reportProductImpressions(
                map = it,
                title = view.curDataModel?.title,
                subTitle = view.curDataModel?.subTitle,
                preferenceType = view.curDataModel?.preferencesType,
                preferenceValue = view.curDataModel?.preferences,
            )
        }
    }
}
