/*
 * Builds the map content for one product cluster anchored at a map coordinate. The pixel anchor is
 * computed once at construction from the constructor's display metrics, while produceContent
 * recomputes it from the metrics it is given. produceContent emits up to three items: a
 * background, the product icon, and a count badge. It records their ids in contentIds, which
 * isInside then matches against. Equality and hashing rely only on id, floor order and coordinate.
 */
package com.dornerel.ui.map.abwayfinder.content

import android.content.Context
import androidx.core.content.ContextCompat
import com.dornerel.ui.map.abwayfinder.R
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import me.lanleza.ui.contentview.clustering.Clusterable
import me.lanleza.ui.contentview.content.ImageContent
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.models.PixelSize
import me.lanleza.ui.contentview.utils.getContentId
import me.lanleza.ui.contentview.utils.getPx

/**
 * AppContent for a cluster of products: a billboard background, the product image and,
 * when more than one product is clustered, a badge with the count of the other products.
 */
data class ClusteredProductContent(
    override val id: String,
    override val floorOrder: Int,
    override val coordinate: AppCoordinate,
    override val isRemovable: Boolean = true,
    private val width: Pixel = ProductContent.DEFAULT_IMAGE_SIZE,
    private val height: Pixel = ProductContent.DEFAULT_IMAGE_SIZE,
    private val backgroundImageId: String?,
    override val imageId: String,
    override val imageUrl: String,
    override val indexOnRoute: Int = -1,
    val itemsInside: List<ProductContent> = emptyList(),
    private val mapDisplayMetrics: MapDisplayData,
    override val visibleRanges: List<Clusterable.VisibleZoomRange> = emptyList(),
    override val isHighlighted: Boolean = false
) :
    ClusterableAppMapContent {

    /**
     * Empty until produceContent runs; each call replaces it with the ids of that call's output,
     * in the order background, image, badge.
     */
    override var contentIds: List<ContentId> = emptyList()
        private set

    /**
     * Fixed at construction from the constructor's metrics, so it can differ from the anchor
     * produceContent computes when other metrics are passed there.
     */
    override val pixelCoordinate: PixelCoordinate =
        coordinate.toPixelsOnMap(
            mapDisplayMetrics.pixelToMeter,
            mapDisplayMetrics.heightInMeters,
            mapDisplayMetrics.offset
        )

    /**
     * Item and cluster sizes are both the plain width by height, ignoring the doubled background
     * drawn in produceContent.
     */
    override val itemSize: PixelSize
        get() = PixelSize(width, height)

    override val clusterSize: PixelSize
        get() = PixelSize(width, height)

    override fun produceContent(
        context: Context,
        mapDisplayMetrics: MapDisplayData
    ): List<Content> {

        val contentList = mutableListOf<Content>()

        // Shadows the property and uses the parameter's metrics, so the drawn position follows the
        // metrics of this call.
        val pixelCoordinate = coordinate.toPixelsOnMap(
            mapDisplayMetrics.pixelToMeter,
            mapDisplayMetrics.heightInMeters,
            mapDisplayMetrics.offset
        )

        // When there is no background image id, nothing at all is produced, including the icon and
        // badge, and contentIds becomes empty.
        backgroundImageId?.also { backgroundImageId ->
            val backgroundHeight: Pixel = height * 2f
            val backgroundWidth: Pixel = width * 2f
            val pixelBounds = PixelRect(
                pixelCoordinate.x
                        - (backgroundWidth / 2),
                pixelCoordinate.y - backgroundHeight,
                pixelCoordinate.x
                        + (backgroundWidth / 2), pixelCoordinate.y
            )

            contentList += ImageContent(
                contentId = "billboard_background_$id".getContentId(),
                imageId = backgroundImageId,
                rect = pixelBounds,
                rotateWithMapAround = pixelCoordinate,
                configBlock = {
                    zOrder = DisplayOrder.BILLBOARD.value
                    resistRotation = true
                    resistScale = true
                    clickable = true
                }
            )

            val productImageSize = ProductContent.PRODUCT_ICON_SIZE

            // The product image is centred at 3/8 of the background height from its top
            val imageSpacing: Int = 8
            // With a background height of 80 and its top at y-80, imageY is y-80 + 240/8 = y-50.
            val imageY = pixelBounds.top + (backgroundHeight * 3) / imageSpacing

            // A square of PRODUCT_ICON_SIZE centred on (anchor x, imageY); its size does not
            // depend on width or height.
            val imagePixelBounds = PixelRect(
                pixelCoordinate.x
                        - productImageSize / 2,
                imageY
                        - productImageSize / 2,
                pixelCoordinate.x
                        + productImageSize / 2,
                imageY
                        + productImageSize / 2
            )

            contentList += ImageContent(
                contentId = "billboard_image_$id".getContentId(),
                imageId = imageId,
                rect = imagePixelBounds,
                rotateWithMapAround = pixelCoordinate,
                configBlock = {
                    zOrder = DisplayOrder.BILLBOARD.value
                    resistRotation = true
                    resistScale = true
                    clickable = true
                }
            )
            // The badge counts the products beyond the one shown, so three items give "+2", and
            // zero or one item give no badge.
            if (itemsInside.size > 1) {
                val badgePosition =
                    pixelCoordinate.copy().apply {
                        // Offsets are fractions of the background height: for a height of 80, 28
                        // to the right and 68 upward, before getPx converts them.
                        updateX(x + (BADGE_X_OFFSET * backgroundHeight.value).getPx())
                        updateY(y - (backgroundHeight.value * BADGE_Y_OFFSET).getPx())
                    }
                contentList += BadgeContent(
                    context,
                    "badge_content_$id".getContentId(),
                    badgePosition,
                    badge = "+" + (itemsInside.size - 1).toString(),
                    borderColor = ContextCompat.getColor(context, R.color.uma_white),
                    bgColor = ContextCompat.getColor(
                        context,
                        R.color.colorBackgroundPrimary
                    ),
                    anchorPoint = pixelCoordinate,
                    configBlock = {
                        zOrder = DisplayOrder.TEXT.value
                        resistScale = true
                        resistRotation = true
                    }
                )
            }
        }

        contentIds = contentList.map { it.contentId }

        return contentList
    }

    override fun isInside(contentList: List<ContentId>): Boolean {
        // Matches by substring, so any content id whose value contains this id counts, for example
        // the billboard_background_ and badge_content_ ids built above.
        return contentList.any { it.value.contains(id) }
    }

    /**
     * Only id, floor order and coordinate take part, so instances that differ in items, images or
     * highlight state compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return ((other is ClusteredProductContent) && id == other.id && floorOrder == other.floorOrder && coordinate == other.coordinate)
    }

    /**
     * Uses the same three fields as equals, so equal instances hash alike.
     */
    override fun hashCode() = (id.hashCode() * 31 + floorOrder.hashCode()) * 31 + coordinate.hashCode()

    companion object {
        // Both offsets are fractions of the background height and are used only for the badge
        // position.
        private const val BADGE_Y_OFFSET = 0.85f
        private const val BADGE_X_OFFSET = 0.35f
    }
}
