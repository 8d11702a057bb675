/*
 * Reports product impressions for an AEM zone as its horizontal list scrolls. Each report uses the
 * products currently visible and the zone's title, subtitle and preferences.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.personalization.commons.analytics.ProductImpressionsAnalytics

internal object ZoneScrollUpdateHandler : (AEMZoneViewHolder?) -> Unit {
    override fun invoke(viewHolder: AEMZoneViewHolder?) {
        // The block is handed to getHorizontalScrollUpdates, so reporting happens whenever that
        // method calls it, and curDataModel is read at that moment. A null holder registers
        // nothing.
        viewHolder?.getHorizontalScrollUpdates {
            viewHolder.getVisibleProductsInfo()?.let {
                ProductImpressionsAnalytics().reportProductImpressions(
                    it,
                    viewHolder.curDataModel?.title,
                    viewHolder.curDataModel?.subTitle,
                    viewHolder.curDataModel?.preferencesType,
                    viewHolder.curDataModel?.preferences,
                )
            }
        }
    }
}
