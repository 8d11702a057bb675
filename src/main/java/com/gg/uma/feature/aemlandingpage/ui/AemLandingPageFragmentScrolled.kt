/*
 * On scroll, reports product impressions for a non-null zone view holder straight away. It uses
 * the holder's visible products plus its current data model's title, subtitle and dietary
 * preference fields. Nothing is sent when the holder is null or has no visible product info.
 */
package com.gg.uma.feature.aemlandingpage.ui

import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.personalization.commons.analytics.ProductImpressionsAnalytics

internal object AemLandingPageFragmentScrolled : (AEMZoneViewHolder?) -> Unit {
    override fun invoke(view: AEMZoneViewHolder?) {
        view?.apply {
            getVisibleProductsInfo()?.let {
                ProductImpressionsAnalytics().reportProductImpressions(
                    productsMap = it,
                    title = curDataModel?.title,
                    subTitle = curDataModel?.subTitle,
                    dietaryPreferenceType = curDataModel?.preferencesType,
                    dietaryPreference = curDataModel?.preferences,
                )
            }
        }
    }
}
