/*
 * Walks the RecyclerView's visible layout positions looking for headline section headers. For each
 * one whose headline component is visible and whose data is not yet marked as tracked, it sends
 * one headline impression metric and sets the tracked flag on that data. Later calls therefore
 * skip items already reported.
 */
package com.gg.uma.feature.aemlandingpage.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeadlineSectionHeaderViewHolder
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics

/**
 * Finds headlines in view so we can track impression metrics
 */
internal class AemLandingPageFragmentFindVisibleItems(
    private val rv: RecyclerView,
) :
    (RecyclerDataWrapper) -> Unit {
    override fun invoke(dataWrapper: RecyclerDataWrapper) {
        // First and last visible positions come only from a LinearLayoutManager, so any other
        // layout manager makes the call do nothing.
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return
        val interestedComponents = rv
        val firstPos = layoutManager.findFirstVisibleItemPosition()
        val lastPos = layoutManager.findLastVisibleItemPosition()
        for (pos in firstPos..lastPos) {
            // Positions with no attached view holder are skipped.
            val viewHolder =
                interestedComponents.findViewHolderForLayoutPosition(pos) ?: continue
            (viewHolder as? AEMZoneHeadlineSectionHeaderViewHolder)?.let { headlineViewHolder ->
                headlineViewHolder.currentData?.apply {
                    // The flag lives on the bound data rather than the holder, so recycling and
                    // rebinding the holder does not send the same impression twice.
                    if (headlineViewHolder.isHeadlineComponentVisible() && !headlineImpressionTracked) {
                        PersonalizationAnalytics.trackHeadlineComponent(
                            p13NPersonalizationAdobeMetrics?.metricA,
                        )
                        headlineImpressionTracked = true
                    }
                }
            }
        }
    }
}
