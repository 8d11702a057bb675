/*
 * Drives an in-store map screen: init starts coroutines that follow the building manager's current
 * floor, fetch and publish each floor's map, narrow the shared map content to that floor, forward
 * navigation errors, and turn regions with always-visible placements into highlighted, badged or
 * default placements. Product positions built from aisle info are converted to map coordinates
 * through the building manager and published on state flows. Pins, clusters and region badges are
 * changed through the map content manager. mapContent and the region placements only change once
 * init has started its collectors. Checking off a list item goes through the lazily created sync
 * use case, emits a one-shot result, and removes the pin on success; two date-based checks decide
 * whether a modal or tooltip is due again.
 */
package com.gg.uma.feature.wayfinder.viewmodel

import com.gg.uma.feature.wayfinder.MapState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCase
import com.gg.uma.feature.wayfinder.data.WayFinderData
import com.gg.uma.feature.wayfinder.helper.MapLoadTracker
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.sumXCoordinates
import com.dornerel.mcommerce.android.model.catalog.sumYCoordinates
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.toFloat
import com.dornerel.ui.map.abwayfinder.content.AppMapContent
import com.dornerel.ui.map.abwayfinder.content.ClusteredDealContent
import com.dornerel.ui.map.abwayfinder.content.ClusteredProductContent
import com.dornerel.ui.map.abwayfinder.content.DealContent
import com.dornerel.ui.map.abwayfinder.content.MapDisplayData
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import com.dornerel.ui.map.abwayfinder.di.Di
import com.dornerel.ui.map.abwayfinder.managers.BuildingManager
import com.dornerel.ui.map.abwayfinder.managers.NavigationManager
import com.dornerel.ui.map.abwayfinder.managers.RegionsManager
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.AppFloor
import com.dornerel.ui.map.abwayfinder.models.CoordinateWrapper
import com.dornerel.ui.map.abwayfinder.models.MapToDisplay
import com.dornerel.ui.map.abwayfinder.models.ProductCoordinate
import com.dornerel.ui.map.abwayfinder.models.region.AppRegions
import com.dornerel.ui.map.abwayfinder.models.region.Region
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult
import com.dornerel.ui.map.abwayfinder.utils.EventFlow
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import me.lanleza.ui.contentview.clustering.ClusterManager
import me.lanleza.ui.contentview.clustering.Clusterable
import me.lanleza.ui.contentview.models.ContentId

class WayFinderViewModelImpl(
    private val myListSyncProductUseCase: Lazy<MyListSyncProductUseCase>
) : ViewModel(),
    WayFinderViewModel {
    /**
     * Set to the size of the latest non-empty batch of always-visible regions; an empty emission
     * leaves the previous value in place.
     */
    override var regionCount: Int = 0
    /**
     * Counts the always-visible regions added across all emissions. It decides when the
     * single-item timer stops.
     */
    private var regionCountValue = 0
    /**
     * Holds one collecting job per region title, so a repeated updateRegion call for the same
     * title replaces the earlier collector instead of running a second one beside it.
     */
    private val updateRegionJobs = mutableMapOf<String, Job>()
    companion object {
        private const val TAG = "WayFinderViewModel"
        private const val DELI = "Deli"
        // Reported to the map load tracker when a conversion error carries no recovery code of its
        // own.
        private const val RECOVERABLE_ERROR_CODE = 1
        // Passed to updateCheckedStatus as the checked value for every id in a check-off.
        private const val PRODUCT_CHECKED_STATUS = 1
    }

    override val currentMap: MutableStateFlow<MapToDisplay?> =
        MutableStateFlow(null)

    override val productCoordinate = MutableStateFlow<AppCoordinate?>(null)

    override val myListPlottableItemCoordinates: MutableStateFlow<List<ProductCoordinate>?> = MutableStateFlow(null)

    override val mapContent = MutableStateFlow<List<AppMapContent>>(emptyList())

    /**
     * Built lazily from the application context, so it is only created when the frequency checks
     * first read it.
     */
    override val aemSupportPreferences: AEMSupportPreferences by lazy {
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
    }

    override val userPreferences: UserPreferences by lazy {
        UserPreferences(Settings.GetSingltone().appContext)
    }

    override val showContentCreationDialog = EventFlow<AppCoordinate>()
    override val isLoading = MutableStateFlow(true)

    override val fetchFloorMapError = EventFlow<AppError>()

    internal val buildingManager: BuildingManager = Di.buildingManager
    private val navigationManager: NavigationManager = Di.navigationManager
    internal val mapContentManager = Di.mapContentManager
    private val regionsManager: RegionsManager = Di.regionsManager

    /**
     * checkOffProduct emits a result followed by null here, so collectors see each check-off as a
     * one-shot event and then a reset.
     */
    override val productCheckoffStatus: MutableSharedFlow<WayFinderData.ProductCheckOffResult?> = EventFlow(2)

    /**
     * Null while no floor is selected.
     */
    override val floorOrder: Int?
        get() = buildingManager.currentFloor.value?.order

    override fun init(
        regionSelected: String?, color: String, perimeterProducts: HashMap<String, List<PlottableProductInfo>>?
    ) {
        // Every floor change fetches that floor's map and restarts the single-item timer; the
        // region collector below stops it when the first always-visible region arrives.
        viewModelScope.launch {
            buildingManager.currentFloor.collect {
                onNewFloor(it)
                startTimerForSingleItem()
            }
        }
        // observe the current map content for the corresponding floor order
        viewModelScope.launch {
            // The transform reads currentFloor.value instead of its own floor argument; both come
            // from the same state flow, so only content whose floorOrder matches the shown floor
            // is kept, e.g. items on floor order 2 drop out when floor order 1 becomes current.
            combine(
                buildingManager.currentFloor, mapContentManager.mapContent, transform = { _, mapContent ->
                    mapContent.filter { it.floorOrder == buildingManager.currentFloor.value?.order }
                }
            ).collect {
                mapContent.value = it
            }
        }

        viewModelScope.launch {
            // Navigation errors go into the same error flow as map fetch and coordinate failures,
            // so the screen collects errors from one place.
            navigationManager.errors.collect(fetchFloorMapError)
        }
        viewModelScope.launch {
            // Drawing is requested only if a building is current when init runs; with no building
            // nothing is drawn and this launch does not try again.
            buildingManager.currentBuilding.value?.id?.let { regionsManager.drawRegion(it, regionSelected, color) }
        }

        viewModelScope.launch {
            //Updated present aisle regions Marker
            regionsManager.regions.collect { regions ->
                regions.filter { aisleRegion ->
                    aisleRegion.regionPlacements.any { placement ->
                        placement.metadata?.alwaysVisible == true
                    }
                }.apply {
                    // Each region bumps regionCountValue before its placements are added; because
                    // the count only grows, the timer stop fires once, e.g. three regions in the
                    // first emission take the count to 1, 2 and 3 and only the first stops the
                    // timer.
                    forEach { aisleRegion ->
                        regionCountValue++ //Increasing the count of regions
                        if (regionCountValue == 1) stopTimerForSingleItem()
                        addRegions(aisleRegion, regionSelected, perimeterProducts)
                    }
                    //Updating the region count with total regions
                    if (this.isNotEmpty()) {
                        regionCount = this.size
                    }
                }
            }
        }

    }

    /**
     * Converts one aisle location into a map coordinate for the current building and floor and
     * publishes it on productCoordinate. The ids are read before launching, so the conversion uses
     * the floor that was current at the call; if either id is null nothing is published.
     */
    override fun convertProductIconCoordinates(aisleInfo: AisleInfo) {
        // The shelf depth offset is passed only to sumXCoordinates, so it shifts x while y is
        // summed without it.
        val aisleOffset = getAisleOffset(aisleInfo)
        val buildingId = buildingManager.currentBuilding.value?.id
        val floorId = buildingManager.currentFloor.value?.id
        MapLoadTracker.instance.productPinPlotStart()
        viewModelScope.launch {
            if (buildingId != null && floorId != null) {
                when (val result = buildingManager.convertToLanlezaCoordinates(
                    aisleInfo.sumXCoordinates(aisleOffset), aisleInfo.sumYCoordinates(), buildingId, floorId
                )) {
                    is AppResult.Success -> {
                        productCoordinate.value = result.value
                    }

                    is AppResult.Failure<*, *> -> {
                        val error = result.value as AppError
                        fetchFloorMapError.emit(error)
                        // A null recovery code is reported as 1.
                        val recoverableErrorCode = error.recoveryCode ?: RECOVERABLE_ERROR_CODE
                        MapLoadTracker.instance.productPinPlotError(recoverableErrorCode)
                    }
                }
            }
        }
    }

    // Method to get coordinates for multiple items
    override fun convertProductIconCoordinates(plottableProductInfo: List<PlottableProductInfo>) {
        val buildingId = buildingManager.currentBuilding.value?.id
        val floorId = buildingManager.currentFloor.value?.id

        viewModelScope.launch {
            if (buildingId != null && floorId != null) {
                val coordinates = plottableProductInfo.map { productInfo ->
                    val aisleOffset = getAisleOffset(productInfo.aisleInfo)
                    CoordinateWrapper(
                        x = productInfo.aisleInfo.sumXCoordinates(aisleOffset),
                        y = productInfo.aisleInfo.sumYCoordinates(),
                        id = productInfo.productId
                    )
                }

                when (val result = buildingManager.convertToLanlezaCoordinates(coordinates, buildingId, floorId)) {
                    is AppResult.Success -> {
                        // Sort coordinates for stacking
                        myListPlottableItemCoordinates.value = sortForStacking(result.value)
                    }

                    is AppResult.Failure<*, *> -> {
                        // Handle failure
                        fetchFloorMapError.emit(result.value as AppError)
                    }
                }
            }
        }
    }

    // Method to add a product to the map
    override fun addProductIcon(productContent: ProductContent) {
        // The product is added and the pin-complete metric recorded only while a floor is current;
        // the floor order itself is not passed on.
        buildingManager.currentFloor.value?.order?.let { floorOrder ->
            mapContentManager.addProduct(productContent)
            MapLoadTracker.instance.productPinPlotComplete()
        }
    }

    // Method to highlight or unhighlight a product pin on the map
    override fun highlightProductPin(productContent: ProductContent, isHighlighted: Boolean) {
        // Returns without touching the pin when no floor is current.
        val floorOrder = buildingManager.currentFloor.value?.order ?: return
        // Call the map content manager to update the highlight state
        mapContentManager.highlightProductPin(productContent, isHighlighted)
    }

    override fun plotProducts(productContents: List<ProductContent>) {
        // Same floor guard as addProductIcon, but without recording the load metric.
        buildingManager.currentFloor.value?.order?.let {
            mapContentManager.addProducts(productContents)
        }
    }
    // Method to remove a product from the map
    override fun removeProductIcon(productContent: ProductContent) {
        // Has no floor guard, so a pin can be removed even when no floor is current.
        mapContentManager.removeProduct(productContent)
    }

    /**
     * Clears both the drawn region and all map content, so placements and pins go away together.
     */
    override fun clearRegion() {
        regionsManager.clearRegion()
        mapContentManager.clearContent()
    }

    /**
     * A null floor or missing building does nothing. On success the content manager receives the
     * new map data before currentMap is set, and both hold data built from the same fetched map.
     */
    fun onNewFloor(floor: AppFloor?) {
        viewModelScope.launch {
            val buildingId = buildingManager.currentBuilding.value?.id
            if (floor != null && buildingId != null) {
                when (
                    val result = buildingManager.fetchMap(
                        buildingId,
                        floor.id,
                        floor.mapId
                    )
                ) {
                    is AppResult.Success -> {
                        // we take the result and convert it into MapDisplayData
                        val mapData = MapDisplayData.fromMap(result.value)
                        mapContentManager.setNewMap(mapData)
                        currentMap.value = MapToDisplay(result.value, mapData)
                    }

                    is AppResult.Failure<*, *> -> {
                        // tryEmit does not suspend; if the flow cannot take the error right away
                        // it returns false and the error is not delivered.
                        fetchFloorMapError.tryEmit(result.value as AppError)
                    }
                }
            }
        }
    }

    internal fun stopTimerForSingleItem() {
        stopTimer(
            "Wayfinder Single Item on Map View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    /**
     * Uses the same metric name as stopTimerForSingleItem; start and stop only measure one
     * interval while the names match exactly.
     */
    internal fun startTimerForSingleItem() {
        startTimer(
            "Wayfinder Single Item on Map View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    /**
     * Add regions to the map
     * @param regions
     * @param regionSelected  to highlight and diSplay region badge
     * @param perimeterProducts additional products to display badge on perimeter section
     */
    internal fun addRegions(
        regions: AppRegions, regionSelected: String?, perimeterProducts: HashMap<String, List<PlottableProductInfo>>?,
    ) {
        // Each placement gets one of three states: highlighted when its name equals regionSelected
        // ignoring case, badged or default when perimeterProducts has an entry under its title,
        // and default otherwise. Any name containing "Deli" uses the title "Deli", so "Deli
        // Counter" and "Hot Deli" both read perimeterProducts["Deli"]. regionIsSelected is true
        // when the placement id is among the navigation items.
        regions.regionPlacements.forEach { regionPlacement ->
            val title: String = if (regionPlacement.name.contains(DELI)) DELI else regionPlacement.name
            // The selected check runs first, so a selected region gets the highlight, its name as
            // label and a count of 0 even when perimeter products exist for its title.
            if (!regionSelected.isNullOrEmpty() && regionPlacement.name.equals(
                    regionSelected, ignoreCase = true
                )
            ) {
                val regionIsSelected = navigationManager.navigationItems.value.orEmpty().any { it.id == regionPlacement.id }
                mapContentManager.addOrUpdatePlacement(
                    regionPlacement, regionIsSelected, Region.HIGHLIGHTED, regionPlacement.name, 0
                )
            } else if (!perimeterProducts.isNullOrEmpty() && perimeterProducts.containsKey(title)) {
                // The badge count is the size of the product list: 3 products give BADGE with
                // count 3, an empty list gives DEFAULT with count 0, and a null value under a
                // present key adds no placement at all.
                val badgeCount = perimeterProducts[title]
                badgeCount?.let {
                    val regionIsSelected = navigationManager.navigationItems.value.orEmpty().any { it.id == regionPlacement.id }
                    mapContentManager.addOrUpdatePlacement(
                        regionPlacement,
                        regionIsSelected,
                        if (perimeterProducts[title]!!.isNotEmpty()) {
                            Region.BADGE
                        } else Region.DEFAULT,
                        regionPlacement.name,
                        badgeCount.size
                    )
                }
            } else {
                val regionIsSelected = navigationManager.navigationItems.value.orEmpty().any { it.id == regionPlacement.id }
                // Default placements get no label and a count of 0.
                mapContentManager.addOrUpdatePlacement(
                    regionPlacement, regionIsSelected, Region.DEFAULT, null, 0
                )
            }
        }
    }

    /**
     * Update region to the map
     * @param title region to update
     * @param count badge count for the region
     */
    override fun updateRegion(title: String, count: Int) {
        // The previous job is cancelled before the new one is stored; the new collector stays
        // active and reapplies the count to every later regions emission until it is cancelled or
        // the view model is cleared.
        updateRegionJobs[title]?.cancel()
        updateRegionJobs[title] = viewModelScope.launch {
            regionsManager.regions.collect {
                //update the first placement of the region matching the title
                it.firstOrNull { regions -> regions.regionPlacements.any { c -> c.name == title } }?.regionPlacements?.firstOrNull()?.let { placement ->
                    mapContentManager.updateRegion(placement, true, title, count)
                }
            }
        }
    }

    /**
     * Orders by the axis with the larger gap: x when the x gap is at least the y gap, y otherwise.
     * Returning second minus first puts the larger coordinate first; e.g. (10,0) against (2,1) has
     * x gap 8 over y gap 1, giving 2-10 = -8, so (10,0) comes first. Gaps under 0.5 round to 0 and
     * count as equal.
     */
    private fun compareCoordinates(x1: Double, y1: Double, x2: Double, y2: Double): Int {
        return if (abs(x1 - x2) >= abs(y1 - y2)) (x2 - x1).roundToInt() else (y2 - y1).roundToInt()
    }

    // Helper function to sort coordinates for stacking
    private fun <T : Clusterable> sort(contentsInsideCluster: List<T>): List<T> {
        // Pixel coordinates are widened to Double and ordered with the same dominant-axis rule.
        return contentsInsideCluster.sortedWith { o1, o2 ->
            compareCoordinates(
                o1.pixelCoordinate.x.value.toDouble(), o1.pixelCoordinate.y.value.toDouble(), o2.pixelCoordinate.x.value.toDouble(), o2.pixelCoordinate.y.value.toDouble()
            )
        }
    }

    /**
     * Same ordering as sort, but on map coordinates instead of pixel coordinates.
     */
    internal fun sortForStacking(coordinates: List<ProductCoordinate>): List<ProductCoordinate> {
        val sortedCoordinates = coordinates.sortedWith { o1, o2 ->
            compareCoordinates(
                o1.appCoordinate.x.value, o1.appCoordinate.y.value, o2.appCoordinate.x.value, o2.appCoordinate.y.value
            )
        }
        return sortedCoordinates
    }

    // get aisle offset based on shelfDepth and return shelfDepth if not null else return 20f
    internal fun getAisleOffset(aisleInfo: AisleInfo): Float {
        return aisleInfo.shelfDepth.toFloat(20f)
    }

    override fun createProductCluster(
        clusteredItems: List<ProductContent>, firstItem: ProductContent
    ): ClusteredProductContent {
        return mapContentManager.createProductCluster(clusteredItems, firstItem)
    }

    override fun createDealCluster(
        clusteredItems: List<DealContent>, firstItem: DealContent
    ): ClusteredDealContent {
        return mapContentManager.createDealCluster(clusteredItems, firstItem)
    }

    override fun <T> getItemsInCluster(
        contentIds: List<ContentId>, clusterManager: ClusterManager<T>?
    ): List<T>? where T : Clusterable {
        // Returns null when there is no cluster manager or when no items are found for the ids;
        // otherwise the items come back in stacking order.
        if (clusterManager != null) {
            val contentsInsideCluster = clusterManager.findItemsInsideCluster(contentIds)
            return contentsInsideCluster?.let { sort(it) }
        }
        return null
    }

    /**
     * Shows the modal when it was never shown (timestamp below 1) or the frequency is 0 or
     * missing, otherwise only after more than that many days; e.g. frequency 7 and last shown 8
     * days ago gives 691,200,000 ms, more than 604,800,000, so true.
     */
    override fun needToShowBackgroundLocationSkipModal(): Boolean {
        val lastTimestamp = userPreferences.getLastShownBackgroundLocationSkipModal()
        val modalFrequencyInDays =
            aemSupportPreferences.backgroundLocationSkipModalAemData?.showBackgroundLocationSkipModalFrequency ?: 0

        if (lastTimestamp < 1 || modalFrequencyInDays == 0) return true

        val millisecondsInDay = 1000L * 60 * 60 * 24
        // An Int times a Long gives a Long, so the day count is multiplied in 64-bit arithmetic
        // and large frequencies do not overflow Int.
        val frequencyInMillis = modalFrequencyInDays * millisecondsInDay

        return (System.currentTimeMillis() - lastTimestamp) > frequencyInMillis
    }

    /**
     * Same rule as the background location modal, but the frequency is read directly as an Int
     * with no null fallback.
     */
    override fun showWayfinderDirectionCtaTooltip(): Boolean {
        val lastTimestamp = userPreferences.lastShownWayfinderDirectionCtaTooltipTimestamp
        val tooltipFrequencyInDays: Int = aemSupportPreferences.wayfinderDirectionCtaTooltipFrequencyInDays
        if (lastTimestamp < 1 || tooltipFrequencyInDays == 0) return true
        val millisecondsInDay = 1000L * 60 * 60 * 24
        val frequencyInMillis = tooltipFrequencyInDays * millisecondsInDay
        return (System.currentTimeMillis() - lastTimestamp) > frequencyInMillis
    }

    override fun checkOffProduct(productItemId: List<String>, productInfo: PlottableProductInfo, productContent: ProductContent?) {
        // The use case call and the emissions run on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val resource = myListSyncProductUseCase.value.updateCheckedStatus(productItemId, PRODUCT_CHECKED_STATUS)
            var productCheckOffResult: WayFinderData.ProductCheckOffResult? = null
            // isTapEvent is true exactly when no productContent was passed.
            val isTapEvent = productContent.isNull()
            val isCheckedOff = resource.status == Status.SUCCESS

            if (isCheckedOff) {
                // Success carries the product info; failure carries null info but keeps the tap
                // flag, so collectors can tell the two apart.
                productCheckOffResult = WayFinderData.ProductCheckOffResult(productInfo, isTapEvent)
            } else {
                productCheckOffResult = WayFinderData.ProductCheckOffResult(null, isTapEvent)
            }

            // emit the result followed by null to reset the event
            productCheckoffStatus.emitAll(flowOf(productCheckOffResult, null))
            // The pin is removed after both events are emitted, and only when the check-off
            // succeeded and a pin was passed.
            if (productContent != null && isCheckedOff) {
                removeProductIcon(productContent)
            }
        }
    }

    /**
     * A login error before the first map ends the loading state; the screen shows the error from
     * its own collector.
     */
    override fun setMapState(mapState: MapState) {
        // Only InitialError changes state; any other map state leaves isLoading as it is.
        if (mapState is MapState.InitialError) isLoading.value = false
    }
}
