/*
 * Reports a headline-component analytics event for a headline view holder, using the metric from
 * its current data.
 */
package com.gg.uma.feature.aemlandingpage.ui

import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeadlineSectionHeaderViewHolder
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics

private object TrackHeadlineComponentLambda : Function1<AEMZoneHeadlineSectionHeaderViewHolder?, Unit> {
    override fun invoke(headlineViewHolder: AEMZoneHeadlineSectionHeaderViewHolder?) {
        headlineViewHolder?.let {
            // A null link in this chain yields a null metric, which is still tracked; only a null
            // holder skips tracking.
            val metricA = headlineViewHolder.currentData?.p13NPersonalizationAdobeMetrics?.metricA
            PersonalizationAnalytics.trackHeadlineComponent(metricA)
        }
    }
}
