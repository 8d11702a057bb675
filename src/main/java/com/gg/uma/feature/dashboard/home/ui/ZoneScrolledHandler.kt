/*
 * Reports product impressions for the products currently visible in an AEM zone. It then records
 * that zone's data model on the home fragment as the current zone.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.personalization.commons.analytics.ProductImpressionsAnalytics

internal class ZoneScrolledHandler(
    private val fragment: HomeFragment
) : (AEMZoneViewHolder?) -> Unit {

    override fun invoke(viewHolder: AEMZoneViewHolder?) {
        viewHolder?.let {
            it.getVisibleProductsInfo()?.let { visibleProductsInfo ->
                ProductImpressionsAnalytics().reportProductImpressions(
                    visibleProductsInfo,
                    it.curDataModel?.title,
                    it.curDataModel?.subTitle,
                    it.curDataModel?.preferencesType,
                    it.curDataModel?.preferences,
                )
            }
            // Runs even when no visible product info was found. It stores null when the holder has
            // no data model, and a null holder leaves the field unchanged.
            fragment.zoneDataModel = it.curDataModel
        }
    }
}
