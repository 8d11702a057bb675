/*
 * Holds what the map draws in three MutableStateFlows: a list of map items (region placements,
 * badges, products, deals), the user dot and the route. Each change builds a new list from the
 * current value and publishes it, and items are matched by id. Product and deal images are
 * registered with the image provider before their items enter the list. When the position lock is
 * lost, the user dot falls back to the last locked position. setNewMap must run before either
 * cluster factory, because it sets the lateinit mapDisplayData they read.
 */
package com.dornerel.ui.map.abwayfinder.content

import com.dornerel.ui.map.abwayfinder.R
import com.dornerel.ui.map.abwayfinder.managers.BuildingManager
import com.dornerel.ui.map.abwayfinder.models.AppImageProvider
import com.dornerel.ui.map.abwayfinder.models.AppPosition
import com.dornerel.ui.map.abwayfinder.models.AppRoute
import com.dornerel.ui.map.abwayfinder.models.region.AppRegionPlacement
import com.dornerel.ui.map.abwayfinder.models.region.Region
import com.dornerel.ui.map.abwayfinder.utils.m

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.utils.dg

class MapContentManagerImpl(
    private val buildingManager: BuildingManager,
    private val imageProvider: AppImageProvider
) : MapContentManager {

    override val mapContent: MutableStateFlow<List<AppMapContent>> = MutableStateFlow(emptyList())
    override val userContent: MutableStateFlow<UserContent?> = MutableStateFlow(null)
    override val routeContent: MutableStateFlow<RouteContent?> = MutableStateFlow(null)
    /**
     * Reading this before setNewMap throws UninitializedPropertyAccessException.
     */
    private lateinit var mapDisplayData: MapDisplayData

    /**
     * Set from each locked position and cleared only when a null position arrives, so the
     * lock-lost dot can appear where the user was last seen.
     */
    private var lastLockedUserContent: UserContent? = null

    override fun updateRegion(
        placement: AppRegionPlacement,
        forceDraw: Boolean,
        title: String?,
        count: Int
    ) {
        // With a positive count, only the badge text of an existing BadgeRegionContent with the
        // same id changes, and nothing is added if none matches; otherwise any item with that id
        // is replaced by a plain placement.
        when {
            count > 0 -> {
                val newList = mapContent.value.map { content ->
                    when (content) {
                        is BadgeRegionContent -> {
                            if (content.id == placement.id) {
                                // For example, count 3 gives badgeCount "3".
                                content.copy(badgeCount = count.toString())
                            } else {
                                content
                            }
                        }
                        else -> content
                    }
                }
                mapContent.update { newList.toMutableList() }
            }
            else -> {
                //todo: handle using copy
                mapContent.update { oldContentList ->
                    oldContentList - oldContentList.filter { content ->
                        content.id == placement.id
                    }.toSet()
                }
                // The title shows the placement name only when shouldShowName() is true, as in the
                // DEFAULT branch of addOrUpdatePlacement.
                val newContent = AppRegionPlacementContent(
                    id = placement.id,
                    floorOrder = placement.floorOrder,
                    coordinate = placement.shape.center,
                    minZoom = placement.minZoom,
                    maxZoom = placement.maxZoom,
                    title = if (placement.shouldShowName()) placement.name else null,
                    iconUrl = placement.icon?.url,
                    shape = placement.shape,
                    forceDraw = forceDraw
                )
                // Filtering by id again before appending leaves exactly one item for this
                // placement, at the end of the list.
                val newList = mapContent.value
                    .filter { content -> content.id != placement.id }
                    .toMutableList().apply {
                        add(newContent)
                    }
                mapContent.update { newList }
            }
        }
    }

    override fun addOrUpdatePlacement(
        placement: AppRegionPlacement,
        forceDraw: Boolean,
        region: Region,
        title: String?,
        count: Int
    ) {
        // The region picks the content type, and any other Region value yields null, so the call
        // then only removes the item with this id.
        val newContent: AppMapContent? =
            when (region) {
                Region.DEFAULT -> AppRegionPlacementContent(
                    id = placement.id,
                    floorOrder = placement.floorOrder,
                    coordinate = placement.shape.center,
                    minZoom = placement.minZoom,
                    maxZoom = placement.maxZoom,
                    title = if (placement.shouldShowName()) placement.name else null,
                    iconUrl = placement.icon?.url,
                    shape = placement.shape,
                    forceDraw = forceDraw
                )
                Region.HIGHLIGHTED -> {
                    AppRegionSelectedContent(
                        id = placement.id,
                        floorOrder = placement.floorOrder,
                        coordinate = placement.shape.center,
                        minZoom = placement.minZoom,
                        maxZoom = placement.maxZoom,
                        title = if (placement.shouldShowName()) placement.name else null,
                        iconUrl = placement.icon?.url,
                        shape = placement.shape,
                        forceDraw = forceDraw
                    )
                }
                // The count is stored as text, so count 0 still gives badgeCount "0".
                Region.BADGE -> BadgeRegionContent(
                    id = placement.id,
                    floorOrder = placement.floorOrder,
                    coordinate = placement.shape.center,
                    minZoom = placement.minZoom,
                    maxZoom = placement.maxZoom,
                    badgeCount = count.toString(),
                    title = if (placement.shouldShowName()) placement.name else null,
                    iconUrl = placement.icon?.url,
                    shape = placement.shape,
                    forceDraw = forceDraw
                )
                else -> null
            }
        // filter on old information to prevent duplicates.
        val list = mapContent.value
            .filter { content -> content.id != placement.id }
            .toMutableList()
        // A null item means the id is removed and nothing takes its place.
        if (newContent != null) list.add(newContent)
        mapContent.update { list }
    }

    /**
     * Returns the first item, in list order, whose isInside(contentIds) is true, or null.
     */
    override fun findContent(contentIds: List<ContentId>) =
        mapContent.value.find { it.isInside(contentIds) }

    override fun clearContent() {
        // Only the item list is cleared; the user dot, the route and the registered images stay.
        mapContent.value = emptyList()
    }

    private fun addContent(content: AppMapContent) {
        // Appends without checking ids, unlike addOrUpdatePlacement.
        mapContent.update { it + content }
    }

    // TODO: Clear dynamic images
    override fun addProduct(productContent: ProductContent) {
        // The image is registered before the item is published to the flow.
        imageProvider.addDynamicImage(productContent.imageId, productContent.imageUrl)
        addContent(productContent)
    }

    override fun addProducts(productContents: List<ProductContent>) {
        productContents.forEach { content ->
            imageProvider.addDynamicImage(content.imageId, content.imageUrl)
        }
        // All products are appended in one update, so observers get a single new list.
        mapContent.update { it + productContents }
    }

    override fun addDeals(dealContents: List<DealContent>) {
        dealContents.forEach { content ->
            imageProvider.addDynamicImage(content.imageId, content.imageUrl)
        }
        mapContent.update { it + dealContents }
    }

    /**
     * Only DealContent items are removed; their images stay registered with the image provider.
     */
    override fun removeAllDeals() {
        mapContent.update { oldContentList ->
            oldContentList.filterNot { it is DealContent }
        }
    }

    override fun highlightProductPin(productContent: ProductContent, isHighlighted: Boolean) {
        val newList = mapContent.value.map {
            if (it is ProductContent) {
                when {
                    // The passed-in productContent is copied rather than the stored item, so its
                    // field values replace the stored ones.
                    it.id == productContent.id -> productContent.copy(
                        isHighlighted = isHighlighted,
                        backgroundImageId = if (isHighlighted) "highlighted_billboard_background" else "billboard_background"
                    )
                    // Any other highlighted product is reset, so at most one product keeps the
                    // highlighted background.
                    it.isHighlighted -> it.copy(
                        isHighlighted = false,
                        backgroundImageId = "billboard_background"
                    )
                    else -> it
                }
            } else {
                it
            }
        }
        mapContent.update { newList.toMutableList() }
    }

    override fun highlightDeal(dealContent: DealContent?) {
        val newList = mapContent.value.map { content ->
            if (content is DealContent) {
                // A null dealContent matches nothing, so every deal highlight is cleared.
                when {
                    // Like products, the passed-in deal replaces the stored one.
                    dealContent != null && content.id == dealContent.id -> dealContent.copy(isHighlighted = true)
                    content.isHighlighted -> content.copy(isHighlighted = false)
                    else -> content
                }
            } else {
                content
            }
        }
        mapContent.update { newList }
    }

    override fun removeProduct(productContent: ProductContent) {
        // Removes every item with this id, whatever its type.
        mapContent.update { oldContentList ->
            oldContentList.filterNot { it.id == productContent.id }
        }
    }

    override fun setUserPosition(position: AppPosition?) {
        val userDotContent =
            if (position == null) {
                // A null position also forgets the last locked dot, so a later unlocked position
                // shows no dot.
                lastLockedUserContent = null
                null
            } else if (position.isLocked.not()) {
                // An unlocked position is ignored apart from its lock state: the dot stays at the
                // last locked spot.
                getLastLockedUserLocationForLockLost()
            } else {
                // A locked position builds a full dot with heading and accuracy and stores it for
                // a later loss of lock.
                UserContent(
                    floorOrder = position.floorOrder,
                    coordinate = position.coordinate,
                    headingDegrees = position.heading.degrees.dg,
                    accuracy = position.accuracy.m,
                    showAccuracy = shouldShowAccuracy(position),
                    colorResId = R.color.user_dot,
                    accuracyColorResId = R.color.user_accuracy,
                    headingColorResId = R.color.user_heading,
                    configBlock = {
                        zOrder = DisplayOrder.USER.value
                    }
                ).also { content ->
                    lastLockedUserContent = content
                }
            }
        userContent.update { userDotContent }
    }

    override fun setRoute(route: AppRoute?, floorOrder: Int) {
        route?.let {
            // The building manager is passed to each new RouteContent, and floorOrder is the floor
            // to show.
            routeContent.value = RouteContent(it, floorOrder, buildingManager = buildingManager)
        } ?: run {
            routeContent.value = null
        }
    }

    /**
     * Accuracy must be at least 4.0 m: 3.5 hides the ring and 6.0 shows it; the lock check always
     * passes at the one call site.
     */
    private fun shouldShowAccuracy(position: AppPosition) =
        position.accuracy >= MIN_REAL_ACCURACY_TO_PRESENT_RADIUS_METERS && position.isLocked

    private fun getLastLockedUserLocationForLockLost(): UserContent? {
        // If the shown dot is already unlocked, it is reused, so repeated unlocked fixes keep the
        // same object.
        return if (userContent.value != null && !userContent.value!!.isLocked) {
            userContent.value
        } else {
            // Builds an unlocked dot at the last locked floor and coordinate, with the lock-lost
            // color, no heading and no accuracy ring; it returns null if no locked position has
            // been seen.
            lastLockedUserContent?.let { userContent ->
                UserContent(
                    floorOrder = userContent.floorOrder,
                    coordinate = userContent.coordinate,
                    isLocked = false,
                    showAccuracy = false,
                    colorResId = R.color.lock_lost_fill_color,
                    accuracyColorResId = R.color.user_accuracy
                ) {
                    // Keeps the same draw order as the locked dot.
                    zOrder = DisplayOrder.USER.value
                }
            }
        }
    }

    /**
     * The cluster takes its id, coordinate and image from firstItem and reads mapDisplayData, so
     * setNewMap must have run.
     */
    override fun createProductCluster(
        clusteredItems: List<ProductContent>,
        firstItem: ProductContent
    ): ClusteredProductContent =
        ClusteredProductContent(
            itemsInside = clusteredItems,
            id = firstItem.id,
            mapDisplayMetrics = mapDisplayData,
            floorOrder = firstItem.floorOrder,
            coordinate = firstItem.coordinate,
            backgroundImageId = "billboard_background",
            imageId = firstItem.imageId,
            imageUrl = firstItem.imageUrl
        )

    /**
     * Only the id and floor come from firstItem; mapDisplayData must already be set.
     */
    override fun createDealCluster(
        clusteredItems: List<DealContent>,
        firstItem: DealContent
    ): ClusteredDealContent =
        ClusteredDealContent(
            itemsInside = clusteredItems,
            id = firstItem.id,
            mapDisplayMetrics = mapDisplayData,
            floorOrder = firstItem.floorOrder
        )

    override fun setNewMap(mapDisplayData: MapDisplayData) {
        this.mapDisplayData = mapDisplayData
    }

    private companion object {
        /**
         * Radius in meters used by shouldShowAccuracy.
         */
        const val MIN_REAL_ACCURACY_TO_PRESENT_RADIUS_METERS = 4.0
    }
}
