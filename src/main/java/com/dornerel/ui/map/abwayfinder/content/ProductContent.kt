/*
 * Builds the map drawings for one product: when a background image is set, it draws a billboard
 * background standing above the anchor point and a product icon inside it. produceContent turns
 * the stored map coordinate into map pixels using the display metrics. It then builds both
 * ImageContent entries around that point and records their ids in contentIds. isHighlighted picks
 * the larger sizes and background factor throughout, and isInside matches drawn content back to
 * this item by its id.
 */
package com.dornerel.ui.map.abwayfinder.content

import android.content.Context
import android.util.Log

import com.dornerel.coreui.util.dp
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate

import me.lanleza.ui.contentview.clustering.Clusterable
import me.lanleza.ui.contentview.content.ImageContent
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.models.PixelSize
import me.lanleza.ui.contentview.utils.contentId
import me.lanleza.ui.contentview.utils.px

private const val TAG = "PlacementContent"

/**
 * When width and height are not passed, they come from isHighlighted: 30 dp for highlighted, 26 dp
 * otherwise, converted to px. clusterSize and itemSize report these values.
 */
data class ProductContent(
    override val id: String,
    override val floorOrder: Int,
    override val coordinate: AppCoordinate,
    override val pixelCoordinate: PixelCoordinate,
    override val isRemovable: Boolean = true,
    override val isHighlighted: Boolean = false,
    private val width: Pixel = if (isHighlighted) HIGHLIGHTED_IMAGE_SIZE else DEFAULT_IMAGE_SIZE,
    private val height: Pixel = if (isHighlighted) HIGHLIGHTED_IMAGE_SIZE else DEFAULT_IMAGE_SIZE,
    private val backgroundImageId: String?,
    override val imageId: String,
    override val imageUrl: String,
    val productId: String,
    override val indexOnRoute: Int = -1,
    override val visibleRanges: List<Clusterable.VisibleZoomRange> = listOf(),
) : ClusterableAppMapContent {
    /**
     * Holds the ids from the latest produceContent call and stays empty until that call runs.
     */
    override var contentIds: List<ContentId> = emptyList()
        private set

    override fun produceContent(
        context: Context,
        mapDisplayMetrics: MapDisplayData
    ): List<Content> {
        Log.d(TAG, "produceContent() called with: mapDisplayMetrics = [$mapDisplayMetrics]")
        val contents = mutableListOf<Content>()

        // This local shadows the coordinate property, so every later use of coordinate in this
        // method is the pixel position on the map, not the AppCoordinate.
        val coordinate = coordinate.toPixelsOnMap(
            pixelToMeter = mapDisplayMetrics.pixelToMeter,
            mapHeight = mapDisplayMetrics.heightInMeters,
            offset = mapDisplayMetrics.offset
        )

        // With no background image nothing is drawn, not even the product icon, so the returned
        // list and contentIds are both empty.
        if (backgroundImageId != null) {
            // Example: a plain item is 26 dp times 2, giving 52 dp; a highlighted one is 30 dp
            // times 3, giving 90 dp.
            val imageBackgroundWidth = if (isHighlighted) {
                width * HIGHLIGHTED_BACKGROUND_FACTOR
            } else {
                width * BACKGROUND_FACTOR
            }
            val imageBackgroundHeight = if (isHighlighted) {
                height * HIGHLIGHTED_BACKGROUND_FACTOR
            } else {
                height * BACKGROUND_FACTOR
            }

            // The bottom edge sits on the anchor and the rectangle is centered on it horizontally.
            // For example, a height of 52 at anchor y 500 gives top 448 and bottom 500.
            val imageBackgroundRect = PixelRect(
                left = coordinate.x - (imageBackgroundWidth / 2),
                top = coordinate.y - imageBackgroundHeight,
                right = coordinate.x + (imageBackgroundWidth / 2),
                bottom = coordinate.y
            )

            // The background image for the image:
            contents.add(
                element = ImageContent(
                    contentId = if (isHighlighted) {
                        "billboard_background_highlighted_$id"
                    } else {
                        "billboard_background_$id"
                    }.contentId,
                    imageId = backgroundImageId,
                    rect = imageBackgroundRect,
                    rotateWithMapAround = coordinate,
                    configBlock = {
                        zOrder = DisplayOrder.BILLBOARD.value
                        resistRotation = true
                        resistScale = true
                        clickable = true
                    }
                )
            )

            // The icon size comes only from the highlight state and does not follow a custom width
            // or height.
            val productIconSize = if (isHighlighted) HIGHLIGHTED_PRODUCT_ICON_SIZE else PRODUCT_ICON_SIZE

            // The icon's center is three-eighths of the background height below its top. For
            // example, top 448 and height 52 put the center at 467.5, and a 22-unit icon then
            // spans 456.5 to 478.5.
            val productIconRect = PixelRect(
                left = coordinate.x - (productIconSize / 2),
                top = (imageBackgroundRect.top + (imageBackgroundHeight * 3 / 8)) - productIconSize / 2,
                right = coordinate.x + (productIconSize / 2),
                bottom = (imageBackgroundRect.top + (imageBackgroundHeight * 3 / 8)) + productIconSize / 2
            )

            contents.add(
                element = ImageContent(
                    "billboard_image_$id".contentId,
                    imageId = imageId,
                    rect = productIconRect,
                    rotateWithMapAround = coordinate,
                    configBlock = {
                        zOrder = DisplayOrder.BILLBOARD.value
                        resistRotation = true
                        resistScale = true
                        clickable = true
                    }
                )
            )
        }

        // Each call replaces the list, so it matches only the most recently produced contents.
        contentIds = contents.map { it.contentId }

        return contents
    }

    override val clusterSize: PixelSize
        get() = PixelSize(width, height)

    /**
     * This is a substring test, so it is true for the billboard ids built in produceContent, since
     * each one ends with this id.
     */
    override fun isInside(contentList: List<ContentId>): Boolean {
        return contentList.any { it.value.contains(id) }
    }

    override val itemSize: PixelSize
        get() = PixelSize(width, height)

    // Equality only considers identity, floor, position and highlight state.
    override fun equals(other: Any?): Boolean {
        return other is ProductContent &&
            id == other.id &&
            floorOrder == other.floorOrder &&
            coordinate == other.coordinate &&
            isHighlighted == other.isHighlighted
    }

    /**
     * Hashes the same four fields that equals compares, in order with a multiplier of 31, so equal
     * items get equal hashes and the image, product and size fields play no part.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + floorOrder.hashCode()
        result = 31 * result + coordinate.hashCode()
        result = 31 * result + isHighlighted.hashCode()
        return result
    }

    /**
     * The dp sizes are converted to px once, when these constants are first initialized. The
     * background factors multiply the item's width and height.
     */
    companion object {
        val DEFAULT_IMAGE_SIZE = 26.dp.px
        private val HIGHLIGHTED_IMAGE_SIZE = 30.dp.px
        val PRODUCT_ICON_SIZE = 22.dp.px
        private val HIGHLIGHTED_PRODUCT_ICON_SIZE = 28.dp.px
        const val BACKGROUND_FACTOR = 2f
        private const val HIGHLIGHTED_BACKGROUND_FACTOR = 3f
    }
}
