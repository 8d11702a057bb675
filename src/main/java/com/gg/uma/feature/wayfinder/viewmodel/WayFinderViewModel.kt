package com.gg.uma.feature.wayfinder.viewmodel

import com.gg.uma.feature.wayfinder.MapState
import com.gg.uma.feature.wayfinder.data.WayFinderData
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.ui.map.abwayfinder.content.AppMapContent
import com.dornerel.ui.map.abwayfinder.content.ClusteredDealContent
import com.dornerel.ui.map.abwayfinder.content.ClusteredProductContent
import com.dornerel.ui.map.abwayfinder.content.DealContent
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.MapToDisplay
import com.dornerel.ui.map.abwayfinder.models.ProductCoordinate
import com.dornerel.ui.map.abwayfinder.utils.AppError

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import me.lanleza.ui.contentview.clustering.ClusterManager
import me.lanleza.ui.contentview.clustering.Clusterable
import me.lanleza.ui.contentview.models.ContentId

/**
 * WayFinderViewModel is responsible for holding UI data and handling user commands
 * related to the WayFinder map screen.
 */
interface WayFinderViewModel {
    /**
     * SharedFlow emitting coordinates for showing content creation dialog.
     */
    val showContentCreationDialog: SharedFlow<AppCoordinate>

    /**
     * SharedFlow emitting product checkoff result; a null clears the last result.
     */
    val productCheckoffStatus: SharedFlow<WayFinderData.ProductCheckOffResult?>

    /**
     * StateFlow holding the map currently displayed.
     */
    val currentMap: StateFlow<MapToDisplay?>

    /**
     * Order of the floor currently being viewed.
     */
    val floorOrder: Int?

    /**
     * StateFlow holding the selected product coordinate.
     */
    val productCoordinate: StateFlow<AppCoordinate?>

    /**
     * Coordinates for plotting products in my list
     */
    val myListPlottableItemCoordinates: StateFlow<List<ProductCoordinate>?>

    /**
     * SharedFlow emitting error related to fetching floor map.
     */
    val fetchFloorMapError: SharedFlow<AppError?>

    /**
     * StateFlow holding a loading indicator
     */
    val isLoading: StateFlow<Boolean>

    /**
     * Adds a product content to the map.
     *
     * @param productContent The product content to be added.
     */
    fun addProductIcon(productContent: ProductContent)

    /**
     * Removes a product content from the map.
     *
     * @param productContent The product content to be removed.
     */
    fun removeProductIcon(productContent: ProductContent)

    /**
     * Initializes the WayFinder map.
     *
     * @param regionSelected An optional selected region.
     * @param color An optional color value.
     * @param perimeterProducts An optional map of perimeter products.
     */
    fun init(
        regionSelected: String? = null,
        color: String = "",
        perimeterProducts: HashMap<String, List<PlottableProductInfo>>? = null,
    )

    /**
     * Whether the WayFinder direction CTA tooltip should be shown.
     */
    fun showWayfinderDirectionCtaTooltip(): Boolean

    /**
     * Whether the background location skip modal should be shown.
     */
    fun needToShowBackgroundLocationSkipModal(): Boolean

    /**
     * Get markers from a cluster.
     *
     * @param T The type of clusterable objects.
     * @param contentIds List of content IDs.
     * @param clusterManager The cluster manager instance, or null when there is none.
     * @return List of clusterable items in the cluster, or null without a cluster manager or
     * items.
     */
    fun <T : Clusterable> getItemsInCluster(
        contentIds: List<ContentId>,
        clusterManager: ClusterManager<T>?
    ): List<T>?

    /**
     * Checks off a product.
     *
     * @param productItemId List of product item IDs.
     * @param productInfo The product information.
     * @param productContent The product content.
     */
    fun checkOffProduct(
        productItemId: List<String>,
        productInfo: PlottableProductInfo,
        productContent: ProductContent?
    )

    /**
     * Creates a product cluster.
     *
     * @param clusteredItems List of product content items.
     * @param firstItem The first product content item in the cluster.
     * @return The created product cluster.
     */
    fun createProductCluster(
        clusteredItems: List<ProductContent>,
        firstItem: ProductContent
    ): ClusteredProductContent?

    /**
     * Creates a deal cluster.
     *
     * @param clusteredItems List of deal content items.
     * @param firstItem The first deal content item in the cluster.
     * @return The created deal cluster.
     */
    fun createDealCluster(
        clusteredItems: List<DealContent>,
        firstItem: DealContent
    ): ClusteredDealContent?

    /**
     * Highlights or un-highlights a product pin.
     *
     * @param productContent The product content to be highlighted or un-highlighted.
     * @param isHighlighted True to highlight the product pin, false to un-highlight.
     */
    fun highlightProductPin(productContent: ProductContent, isHighlighted: Boolean)

    /**
     * Updates the region with the given values.
     *
     * @param title The selected region name.
     * @param count The count of the region.
     */
    fun updateRegion(title: String, count: Int)

    /**
     * Clears the region and its count.
     */
    fun clearRegion()

    /**
     * Plots the given products on the map.
     * @param productContents The list of product contents to plot.
     */
    fun plotProducts(productContents: List<ProductContent>)

    /**
     * Converts the product icon coordinates for the aisle products.
     * @param plottableProductInfo The list of product infos to convert.
     */
    fun convertProductIconCoordinates(plottableProductInfo: List<PlottableProductInfo>)

    /**
     * Converts the product icon coordinates for the entire aisle.
     * @param aisleInfo The aisle information to convert.
     */
    fun convertProductIconCoordinates(aisleInfo: AisleInfo)

    /**
     * Observes a list of [AppMapContent] objects.
     */
    val mapContent: StateFlow<List<AppMapContent>?>

    /**
     * The region count.
     */
    val regionCount: Int

    /**
     * UserPreferences containing user-specific settings and preferences.
     */
    val userPreferences: UserPreferences

    /**
     * AEMSupportPreferences containing support-related configurations.
     */
    val aemSupportPreferences: AEMSupportPreferences

    /**
     * The building of a successful way finder login. No AFS content comes with it in this map
     * version: accepted, and the AFS view stays hidden (false).
     */
    fun onBuildingReceived(building: String): Boolean = false

    /** The AFS content the screen binds: none in this map version (null). */
    fun getAfsContext(): String? = null

    /** Keeps the building of the last login: accepted, the building manager holds the current one. */
    fun cacheBuilding(building: String?) {}

    /** Moves the map screen to the given state. */
    fun setMapState(mapState: MapState)
}
