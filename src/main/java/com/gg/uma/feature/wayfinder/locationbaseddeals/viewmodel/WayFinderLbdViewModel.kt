/*
 * Declares what a map screen's deals view model offers: it fetches location-based deals for an
 * aisle into a StateFlow, plots them with map display data, clears them, resolves tapped content
 * ids to a deal, highlights that deal and clips offers.
 */
package com.gg.uma.feature.wayfinder.locationbaseddeals.viewmodel

import com.gg.uma.feature.wayfinder.locationbaseddeals.data.LocationBasedDeal
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.ui.map.abwayfinder.content.DealContent
import com.dornerel.ui.map.abwayfinder.content.MapDisplayData
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.ui.contentview.models.ContentId

interface WayFinderLbdViewModel {
    val locationBasedDeals: StateFlow<List<LocationBasedDeal>>
    val currentRegion: StateFlow<String?>

    fun init()
    fun fetchLocationBasedDeals(aisleId: String)
    fun plotDealsOnMap(locationBasedDeals: List<LocationBasedDeal>, mapDisplayData: MapDisplayData)
    fun clearDealsOnMap()
    fun getClickedDealContent(contentIds: List<ContentId>): DealContent?
    fun selectDealContent(dealContent: DealContent)
    fun cleanUp()
    /**
     * The callback receives the same position that was passed in, along with the outcome.
     */
    fun clipDeal(offerObject: OfferObject, pos: Int, resultCallback: (isSuccess: Boolean, position: Int) -> Unit)
}
