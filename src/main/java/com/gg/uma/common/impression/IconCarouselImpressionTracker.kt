/*
 * Reports sponsored-ad load, view and click events for featured category icons in a RecyclerView
 * carousel. Because this is a singleton, every caller shares the tracker reference and the set of
 * category ids whose images have loaded, until clearImageLoadedCategoryTiles runs. An image-load
 * callback records the id, reports a load event for a featured tile and then checks visibility,
 * while scrolling only checks visibility. A view or click is reported only for a featured tile
 * whose image has loaded, and nothing is sent while no tracker has been set.
 */
package com.gg.uma.common.impression

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.extension.beaconId
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.util.listeners.OnCategoryRecyclerViewListener
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition

object IconCarouselImpressionTracker : OnCategoryRecyclerViewListener {

    private var adImpressionTracker: AdImpressionTracker? = null

    // Track which category image tiles have already been loaded
    private val imageLoadedCategoryTiles = mutableSetOf<String>()
    fun setAdImpressionTracker(tracker: AdImpressionTracker) {
        adImpressionTracker = tracker
    }

    private fun checkViewImpression(
        recyclerView: RecyclerView?,
        categoryModelList: List<AEMZoneUiModel>?
    ) {
        if (recyclerView == null || categoryModelList.isNullOrEmpty()) return
        // Guard: LayoutManager must exist
        val layoutManager = recyclerView.layoutManager ?: return
        // Positions are clamped into the list. A first visible position of -1 becomes 0, and with
        // positions 0..9 reported visible but only 5 models, the last becomes 4.
        val firstVisible = maxOf(layoutManager.firstVisibleItemPosition(), 0)
        val lastVisible = minOf(
            layoutManager.lastVisibleItemPosition(),
            categoryModelList.lastIndex
        )
        // Happens when nothing is visible, for example a last visible position of -1 while the
        // first has been clamped to 0.
        if (firstVisible > lastVisible) return

        // Each call reports every visible featured tile whose image has loaded, including tiles
        // reported on earlier calls.
        for (position in firstVisible..lastVisible) {
            val category = categoryModelList.getOrNull(position) ?: continue
            if (category.featured != true) continue
            if (category.categoryId in imageLoadedCategoryTiles) {
                val beaconId = category.eventTracking?.beacons?.onViewBeacon?.beaconId("rm?")
                if (beaconId != null) {
                    // Guard: adImpressionTracker may be null if tracker not yet initialised
                    adImpressionTracker?.trackSponsoredProductAdViewImpressions(
                        beaconId,
                        AdScreen.AISLES
                    )
                }
            }
        }
    }


    override fun onCategoryImageLoaded(
        recyclerView: RecyclerView?,
        categoryModelList: List<AEMZoneUiModel>?,
        aemZoneUiModel: AEMZoneUiModel?
    ) {
        // Guard: aemZoneUiModel may be null
        val categoryId = aemZoneUiModel?.categoryId ?: return

        // Step 1 — yeh tile load ho gayi, track karo
        imageLoadedCategoryTiles.add(categoryId)

        // The id is recorded before this check, so tiles that are not featured are also remembered
        // as loaded.
        val dataModel = aemZoneUiModel.takeIf { it.featured == true } ?: return

        val eventTracking = dataModel.eventTracking
        val productModel = ProductModel(showSponsored = true, eventTracking = eventTracking)
        val sponsoredProductList = listOf(productModel)
        // Guard: adImpressionTracker may be null if tracker not yet initialised
        adImpressionTracker?.trackSponsoredProductsLoadEvent(
            sponsoredProductList,
            AdScreen.AISLES
        )

        // Runs after the id is added, so the tile that has just loaded can already count for a
        // view impression.
        checkViewImpression(recyclerView, categoryModelList)
    }

    override fun onCategoryRecyclerViewScrolled(
        recyclerView: RecyclerView?,
        categoryModelList: List<AEMZoneUiModel>?
    ) {
        checkViewImpression(recyclerView, categoryModelList)
    }

    fun trackSponsoredIconClick(dataModel: AEMZoneUiModel) {
        // Guard: only track if featured and image has already loaded
        if (dataModel.featured != true) return
        if (dataModel.categoryId !in imageLoadedCategoryTiles) return
        // Guard: eventTracking/beacons may be null
        val beaconId: String =
            dataModel.eventTracking?.beacons?.onClickBeacon?.beaconId("rm?") ?: return
        // Guard: adImpressionTracker may be null if tracker not yet initialised
        adImpressionTracker?.trackSponsoredProductAdClick(beaconId, AdScreen.AISLES)
    }

    fun clearImageLoadedCategoryTiles() = imageLoadedCategoryTiles.clear()
}
