package com.gg.uma.feature.search.ui

import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.beaconIdWithoutPrefixOfBeaconKey
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import kotlinx.coroutines.delay

/**
 * Passes a populated [SpotlightUiModel] to the search [ProductAdapter]'s carousel items.
 *
 * This is a suspending operation because it:
 * 1. Waits 500ms.
 * 2. Fires the placement on-view beacon, if present, to track the impression.
 * 3. Calls [ProductAdapter.updateCarouselItems] with the [SpotlightUiModel].
 *
 * @property spotlightUiModel The populated spotlight UI model.
 * @property fragment The owning [ProductsSearchResultFragment] for
 * accessing view references.
 */
class SpotlightCarouselUpdate(
    /** The populated [SpotlightUiModel] to display. */
    private val spotlightUiModel: SpotlightUiModel,
    /** The owning [ProductsSearchResultFragment]. */
    private val fragment: ProductsSearchResultFragment,
) {
    /**
     * Executes the spotlight carousel update.
     *
     * 1. Waits 500ms.
     * 2. Fires the placement on-view beacon if present in the spotlight's
     *    placement beacons.
     * 3. Updates the adapter's carousel items with the populated model.
     */
    suspend fun execute() {
        // If the coroutine is cancelled during this delay, neither the beacon nor the adapter
        // update happens.
        delay(500L)
        // A null or empty on-view beacon skips tracking only; the carousel update below still
        // runs.
        spotlightUiModel.placementBeacons?.placementOnViewBeacon?.takeIf { it.isNotEmpty() }?.let { onViewBeacon ->
            if (fragment.isGlobalBeaconTrackerEnabled) {
                // Both branches pass the same id with the "rm?rm_e=" prefix removed; the flag only
                // chooses which tracking call receives it.
                fragment.searchResultsViewModel.trackPlacementBeaconViewImpressions(onViewBeacon.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e="))
            } else {
                fragment.searchResultsViewModel.trackOnViewPlacementBeacon(onViewBeacon.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e="))
            }
        }
        // Update the adapter's carousel items (type 18) with the populated model
        (fragment.binding?.searchProductsRecyclerView?.adapter as? ProductAdapter)
            ?.updateCarouselItems(
                18,
                mutableListOf<BaseUiModel>(spotlightUiModel),
            )
    }
}
