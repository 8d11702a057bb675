/*
 * Handles a tap on an anchor-link tag. It first marks the tag's item position as selected in the
 * view model. If the fragment still has a binding and a stored zone/header position pair exists
 * for that link, it sets the auto-scrolling flag and scrolls the list to the pair's first
 * position. It then sends anchor-link analytics for that position.
 */
package com.gg.uma.feature.aemlandingpage.ui

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.common.anchorLinks.AnchorLinkTagDataModel

internal class AemLandingPageFragmentAnchorLinkClick(
    private val owner: AemLandingPageFragment,
) : (AnchorLinkTagDataModel) -> Unit {
    override fun invoke(anchorLinkTagDataModel: AnchorLinkTagDataModel) {
        owner.run {
            aemPageViewModel.updateAnchorLinkDataListSelection(anchorLinkTagDataModel.itemPosition)
            binding?.rvAemLanding?.let { rvAemLanding: RecyclerView ->
                anchorLinkItemWithPositionHashMap[anchorLinkTagDataModel.anchorLink]?.let { zoneAndHeaderPositionPair ->
                    isAutoScrolling = true
                    smoothScrollToPosition(rvAemLanding, zoneAndHeaderPositionPair.first)
                    // A first position of -1 means no matching zone. The scroll call still
                    // receives it, but analytics is skipped.
                    if (zoneAndHeaderPositionPair.first != -1) {
                        triggerAnalyticsForAnchorLinks(
                            anchorLinkTagDataModel,
                            zoneAndHeaderPositionPair.first,
                        )
                    }
                }
            }
        }
    }
}
