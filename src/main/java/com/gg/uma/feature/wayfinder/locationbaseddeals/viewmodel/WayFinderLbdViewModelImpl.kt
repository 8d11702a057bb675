/*
 * Fetches deals for an aisle on the IO dispatcher into locationBasedDeals and turns their eligible
 * products into floor coordinates. It hands DealContent items to MapContentManager and reads or
 * changes that manager's content for taps, highlighting and clearing. currentRegion comes from
 * DealsNearbyManager and decides which fetch result is published. Plotting needs a current
 * building and floor from BuildingManager.
 */
package com.gg.uma.feature.wayfinder.locationbaseddeals.viewmodel

import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.wayfinder.locationbaseddeals.data.LBDProduct
import com.gg.uma.feature.wayfinder.locationbaseddeals.data.LocationBasedDeal
import com.gg.uma.feature.wayfinder.locationbaseddeals.usecase.LocationBasedDealsUseCase
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.catalog.sumXCoordinates
import com.dornerel.mcommerce.android.model.catalog.sumYCoordinates
import com.dornerel.ui.map.abwayfinder.content.DealContent
import com.dornerel.ui.map.abwayfinder.content.MapContentManager
import com.dornerel.ui.map.abwayfinder.content.MapDisplayData
import com.dornerel.ui.map.abwayfinder.managers.BuildingManager
import com.dornerel.ui.map.abwayfinder.managers.DealsNearbyManager
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.CoordinateWrapper
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import me.lanleza.ui.contentview.models.ContentId

open class WayFinderLbdViewModelImpl(
    private val locationBasedDealsUseCase: LocationBasedDealsUseCase,
    private val dealsNearbyManager: DealsNearbyManager,
    private val buildingManager: BuildingManager,
    private val mapContentManager: MapContentManager
) : BaseViewModel(),
    WayFinderLbdViewModel {

    /**
     * This starts as an empty list and is written only by fetchLocationBasedDeals, from an IO
     * coroutine.
     */
    override val locationBasedDeals: MutableStateFlow<List<LocationBasedDeal>> = MutableStateFlow(listOf())
    override val currentRegion = dealsNearbyManager.currentRegion

    override fun init() {
        dealsNearbyManager.init()
    }

    override fun fetchLocationBasedDeals(aisleId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A blank aisleId publishes an empty list at once, without calling the use case or
            // checking the region; for example, " " clears any deals that are shown.
            if (aisleId.isBlank()) {
                locationBasedDeals.value = emptyList()
                return@launch
            }

            val deals = locationBasedDealsUseCase.getPlottableDealsData(aisleId)
            // Ignore results that arrive after the user has moved to another region
            if (dealsNearbyManager.currentRegion.value == aisleId) {
                locationBasedDeals.value = deals
            }
        }
    }

    override fun plotDealsOnMap(locationBasedDeals: List<LocationBasedDeal>, mapDisplayData: MapDisplayData) {
        // No coroutine is launched for an empty list, so deals that are already plotted stay as
        // they are.
        if (locationBasedDeals.isEmpty()) return

        viewModelScope.launch(Dispatchers.IO) {
            // All deals' products go into one list, so one conversion call covers them all.
            val allEligibleProducts: MutableList<LBDProduct> = mutableListOf()
            for (eachDeal in locationBasedDeals) {
                allEligibleProducts += eachDeal.eligibleProducts
            }

            val plottableCoordinates = convertToLanlezaCoordinates(allEligibleProducts)
            // The floor is read again here; if it is null, no deals are added, and its order tags
            // every DealContent.
            buildingManager.currentFloor.value?.let { plottableFloor ->
                mapContentManager.addDeals(
                    plottableCoordinates.flatMap { (key, value) ->


                        val parentDeal:LocationBasedDeal? = locationBasedDeals.firstOrNull { it.dealId == key }
                        // Coordinate keys are matched to deals by dealId, and a key with no
                        // matching deal yields nothing. For example, deal "D1" with three
                        // coordinates gives three DealContent items, each with a fresh UUID and
                        // imageId "D1", and with image or price set to an empty string when it is
                        // null.
                        parentDeal?.let{
                            value.map { coordinate ->
                                DealContent(
                                    id = UUID.randomUUID().toString(),
                                    floorOrder = plottableFloor.order,
                                    coordinate = coordinate,
                                    pixelCoordinate = coordinate.toPixelsOnMap(
                                        mapDisplayData.pixelToMeter,
                                        mapDisplayData.heightInMeters,
                                        mapDisplayData.offset
                                    ),
                                    imageId = key,
                                    imageUrl = parentDeal.offerObject.image?:"",
                                    dealId = parentDeal.dealId,
                                    dealLabel = parentDeal.offerObject.price?:""
                                )
                            }
                        } ?: emptyList()
                    })
            }
        }
    }

    override fun clearDealsOnMap() {
        // clear plotted deals on map
        mapContentManager.removeAllDeals()
    }

    override fun getClickedDealContent(contentIds: List<ContentId>): DealContent? {
        val deals = mapContentManager.mapContent.value.filterIsInstance<DealContent>()
        // When several deals match the tapped ids, the one latest in mapContent is returned; if
        // none match, the result is null.
        return (deals.lastOrNull { it.isInside(contentIds) })
    }

    override fun selectDealContent(dealContent: DealContent) {
        mapContentManager.highlightDeal(dealContent)
    }

    override fun cleanUp() {
        dealsNearbyManager.cleanUp()
    }

    /**
     * Returns coordinates grouped by key, or an empty map when the building, the floor or the
     * conversion is missing.
     */
    private suspend fun convertToLanlezaCoordinates(lbdProduct: List<LBDProduct>): Map<String, List<AppCoordinate>> {
        val currentBuilding = buildingManager.currentBuilding.value?.id ?: return emptyMap()
        val currentFloor = buildingManager.currentFloor.value?.id ?: return emptyMap()

        // Each product becomes one CoordinateWrapper whose x and y are its aisleInfo sums and
        // whose id is its dealId, which is what plotDealsOnMap looks keys up by.
        val lbdProducts: MutableList<CoordinateWrapper> = lbdProduct.map { locationBasedDeal ->
            CoordinateWrapper(
                x = locationBasedDeal.aisleInfo.sumXCoordinates(),
                y = locationBasedDeal.aisleInfo.sumYCoordinates(),
                id = locationBasedDeal.dealId,
            )
        }.toMutableList()

        // A failed conversion is treated as no data, so plotDealsOnMap then adds an empty list.
        return buildingManager.convertToLanlezaCoordinatesForDeals(lbdProducts, currentBuilding, currentFloor)
            .successOrNull() ?: emptyMap()
    }

    override fun clipDeal(offerObject: OfferObject, position: Int, resultCallback: (isSuccess: Boolean, position: Int) -> Unit) {
        // A null offer id is sent as an empty string. The first lambda reports true and the second
        // reports false to the callback, each with the given position.
        clipOfferBase(offerObject.id ?: "", null, { resultCallback.invoke(true, position) }, { resultCallback.invoke(false, position) })
    }
}
