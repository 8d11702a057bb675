/*
 * Builds the drawable map elements for a selected region: an optional shape, a background badge
 * with an icon, and a text label prefixed with "In ". produceContent converts the region's
 * coordinate to map pixels once, and drawShape and then drawContent append elements to one shared
 * list. The ids of that list are stored so that isInside can match clicked content ids against
 * them. Every element gets the same click and zoom-range settings from defaultConfigOptions, and
 * forceDraw removes the zoom limits.
 */
package com.dornerel.ui.map.abwayfinder.content

import android.content.Context
import androidx.core.content.ContextCompat
import com.dornerel.coreui.util.getDp
import com.dornerel.ui.map.abwayfinder.R
import com.dornerel.ui.map.abwayfinder.di.Di
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.region.AppShape
import com.dornerel.ui.map.abwayfinder.utils.MetersInViewWidth
import me.lanleza.ui.contentview.DrawingOptionsImpl
import me.lanleza.ui.contentview.content.CircleContent
import me.lanleza.ui.contentview.content.ImageContent
import me.lanleza.ui.contentview.content.PolygonContent
import me.lanleza.ui.contentview.content.TextContent
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentColor
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.utils.getContentId
import me.lanleza.ui.contentview.utils.getPx

data class AppRegionSelectedContent(
    override val id: String,
    override val floorOrder: Int,
    override val coordinate: AppCoordinate,
    override val isRemovable: Boolean = false,
    private val minZoom: MetersInViewWidth?,
    private val maxZoom: MetersInViewWidth?,
    private val title: String?,
    private val iconUrl: String?,
    private val shape: AppShape,
    private val forceDraw: Boolean
) : AppMapContent {

    /**
     * Replaced on each produceContent call, so it holds only the ids from the latest call and
     * stays empty until the first one.
     */
    override var contentIds: List<ContentId> = emptyList()
        private set

    /**
     * Used by drawContent to register the icon URL before an ImageContent refers to it by that id.
     */
    private val imageProvider = Di.imageProvider

    /**
     * Applied first in every element's configBlock, so later assignments in that block override
     * it. Each non-null zoom bound is converted to a pixel width across the view using
     * pixelToMeter, and its value is written to the options.
     */
    private val defaultConfigOptions: (DrawingOptionsImpl, MapDisplayData) -> Unit = { options, mapDisplayMetrics ->
        options.clickable = true
        actualMinZoom?.let { options.maxZoom = it.toPixelsOnViewWidth(mapDisplayMetrics.pixelToMeter).value }
        actualMaxZoom?.let { options.minZoom = it.toPixelsOnViewWidth(mapDisplayMetrics.pixelToMeter).value }
    }

    /**
     * forceDraw makes both getters return null, so defaultConfigOptions leaves the options' zoom
     * range unset and the region is drawn at any zoom.
     */
    private val actualMaxZoom: MetersInViewWidth? get() = if (forceDraw) null else maxZoom
    private val actualMinZoom: MetersInViewWidth? get() = if (forceDraw) null else minZoom

    /**
     * The region's anchor pixel is computed once here and shared by the shape, the icons and the
     * text so they stay aligned.
     */
    override fun produceContent(context: Context, mapDisplayMetrics: MapDisplayData): List<Content> {
        val content = mutableListOf<Content>()
        val locationPixels =
            coordinate.toPixelsOnMap(mapDisplayMetrics.pixelToMeter, mapDisplayMetrics.heightInMeters, mapDisplayMetrics.offset)

        drawShape(content, locationPixels, mapDisplayMetrics)
        drawContent(content, locationPixels, mapDisplayMetrics, context)
        // This must happen after both draw steps; otherwise isInside would not see the ids of
        // every element just produced.
        contentIds = content.map { it.contentId }
        return content
    }

    /**
     * Empty rects and the raw anchor are the defaults. They are replaced only when an icon exists,
     * and the text moves only when both an icon and a title exist.
     */
    private fun drawContent(
        content: MutableList<Content>,
        pixels: PixelCoordinate,
        mapDisplayMetrics: MapDisplayData,
        context: Context
    ) {
        val backgroundSize = HIGHLIGHTED_BACKGROUND_SIZE
        val highlightSize = HIGHLIGHTED_REGION_SIZE

        var bbBackgroundRect = PixelRect()
        var bbIconRect = PixelRect()
        var textPixelCenter = pixels

        if (iconUrl != null) {
            if (title != null) {
                // The center is shifted down by half the size, and the rect then spans one full
                // size above that center, so the rect ends up centered on the anchor. For example,
                // with size 32 and pixels.y 100, the center y is 116, the top is 84 and the bottom
                // is 116.
                val backgroundPixelCenter = pixels.copy().apply {
                    updateY(pixels.y + backgroundSize / 2)
                }
                val iconPixelCenter = pixels.copy().apply {
                    updateY(pixels.y + highlightSize / 2)
                }

                bbBackgroundRect = PixelRect(
                    backgroundPixelCenter.x - backgroundSize / 2, backgroundPixelCenter.y - backgroundSize,
                    backgroundPixelCenter.x + backgroundSize / 2, backgroundPixelCenter.y
                )

                bbIconRect = PixelRect(
                    iconPixelCenter.x - highlightSize / 2, iconPixelCenter.y - highlightSize,
                    iconPixelCenter.x + highlightSize / 2, iconPixelCenter.y
                )

                // The text sits below the icon: half the icon size plus PADDING under the anchor.
                // Without an icon it stays on the anchor.
                textPixelCenter = pixels.copy().apply {
                    updateY(pixels.y + highlightSize / 2 + PADDING)
                }
            } else {
                // With no title, the same centered rects are built directly around the anchor.
                bbBackgroundRect = PixelRect(
                    pixels.x - backgroundSize / 2,
                    pixels.y - backgroundSize / 2,
                    pixels.x + backgroundSize / 2,
                    pixels.y + backgroundSize / 2
                )

                bbIconRect = PixelRect(
                    pixels.x - highlightSize / 2,
                    pixels.y - highlightSize / 2,
                    pixels.x + highlightSize / 2,
                    pixels.y + highlightSize / 2
                )
            }
        }

        // The icon is registered under its own URL as the key, matching the imageId used for the
        // icon element below.
        iconUrl?.let { iconUrl ->
            imageProvider.addDynamicImage(iconUrl, iconUrl)

            // The background uses one shared image id for every region. Only its contentId is made
            // unique by the region id.
            content.add(
                ImageContent(
                    contentId = "region_selected_background_$id".getContentId(),
                    imageId = "region_selected_background",
                    rect = bbBackgroundRect,
                    rotateWithMapAround = pixels,
                    configBlock = {
                        defaultConfigOptions(this, mapDisplayMetrics)
                        zOrder = DisplayOrder.BILLBOARD.value
                        resistRotation = true
                        resistScale = true
                        clickable = true
                    }
                )
            )

            content.add(
                ImageContent(
                    contentId = "icon_content_$id".getContentId(),
                    imageId = iconUrl,
                    rect = bbIconRect,
                    rotateWithMapAround = pixels,
                    configBlock = {
                        defaultConfigOptions(this, mapDisplayMetrics)
                        resistScale = true
                        resistRotation = true
                        zOrder = DisplayOrder.BILLBOARD.value
                    }
                )
            )
        }

        // The title is drawn even without an icon. In that case textPixelCenter is still the
        // anchor itself.
        title?.let { text ->
            content.add(
                TextContent(
                    context = context,
                    contentId = "text_content_$id".getContentId(),
                    coordinate = textPixelCenter,
                    textSize = HIGHLIGHTED_TEXT_SIZE,
                    text = listOf("${HIGHLIGHTED_REGION_PREFIX}$text"),
                    textColor = ContextCompat.getColor(context, R.color.uma_primary_1),
                    backgroundColor = ContextCompat.getColor(context, R.color.uma_white),
                    anchor = pixels,
                    configBlock = {
                        defaultConfigOptions(this, mapDisplayMetrics)
                        zOrder = DisplayOrder.TEXT.value
                        resistScale = true
                        resistRotation = true
                    }
                )
            )
        }
    }

    private fun drawShape(
        content: MutableList<Content>, pixels: PixelCoordinate, mapDisplayMetrics: MapDisplayData
    ) {
        // NoShape adds nothing, so only the icon and text elements reach the list.
        when (shape) {
            is AppShape.Circle -> {
                content.add(
                    CircleContent(
                        contentId = "circle_$id".getContentId(),
                        center = pixels,
                        radius = shape.radiusMeters * mapDisplayMetrics.pixelToMeter,
                        fillColor = ContentColor.Int(shape.color),
                        configBlock = {
                            defaultConfigOptions(this, mapDisplayMetrics)
                            zOrder = DisplayOrder.SHAPE.value
                        }
                    )
                )
            }

            is AppShape.Rectangle -> {
                // Meters are multiplied by pixelToMeter to get pixels, and a fixed
                // HIGHLIGHTED_REGION_OFFSET is added to each side length. For example, 10 m at a
                // pixelToMeter of 5 gives 50 px plus the offset.
                val width = (shape.widthMeters * mapDisplayMetrics.pixelToMeter) + HIGHLIGHTED_REGION_OFFSET
                val height = (shape.heightMeters * mapDisplayMetrics.pixelToMeter) + HIGHLIGHTED_REGION_OFFSET
                val bbRect = PixelRect(
                    pixels.x - width / 2, pixels.y - height / 2,
                    pixels.x + width / 2, pixels.y + height / 2
                )

                content.add(
                    PolygonContent(
                        contentId = "rectangle_$id".getContentId(),
                        pixelCoordinates = listOf(bbRect.topLeft, bbRect.topRight, bbRect.bottomRight, bbRect.bottomLeft),
                        color = ContentColor.Int(shape.color),
                        configBlock = {
                            defaultConfigOptions(this, mapDisplayMetrics)
                            zOrder = DisplayOrder.SHAPE.value
                        }
                    )
                )
            }

            is AppShape.Polygonal -> {
                // Unlike the circle and the rectangle, the polygon ignores the anchor and places
                // each of its points on the map independently.
                content.add(
                    PolygonContent(
                        contentId = "polygon$id".getContentId(),
                        pixelCoordinates = shape.points.map {
                            // Each point uses the same conversion as the region coordinate, so the
                            // polygon lines up with the anchor.
                            it.toPixelsOnMap(mapDisplayMetrics.pixelToMeter, mapDisplayMetrics.heightInMeters, mapDisplayMetrics.offset)
                        },
                        color = ContentColor.Int(shape.color),
                        configBlock = {
                            defaultConfigOptions(this, mapDisplayMetrics)
                            zOrder = DisplayOrder.SHAPE.value
                        }
                    )
                )
            }

            is AppShape.NoShape -> {
            }
        }
    }

    /**
     * Exact match, so this is true only for a content id produced by this region's last
     * produceContent call.
     */
    override fun isInside(contentList: List<ContentId>) =
        contentList.any { it in contentIds }

    // Identity only depends on id, floor, coordinate and forceDraw.
    override fun equals(other: Any?): Boolean =
        other is AppRegionSelectedContent && id == other.id && floorOrder == other.floorOrder &&
            coordinate == other.coordinate && forceDraw == other.forceDraw

    /**
     * The same four fields as equals are combined with a multiplier of 31, so equal objects always
     * produce equal hashes.
     */
    override fun hashCode(): Int =
        ((id.hashCode() * 31 + floorOrder.hashCode()) * 31 + coordinate.hashCode()) * 31 + forceDraw.hashCode()

    companion object {
        const val HIGHLIGHTED_REGION_PREFIX = "In "

        // The background badge is sized slightly larger than the icon, so it shows as a border
        // around the icon.
        val HIGHLIGHTED_BACKGROUND_SIZE = 32.getDp().getPx()
        val HIGHLIGHTED_REGION_SIZE = 28.getDp().getPx()
        val HIGHLIGHTED_TEXT_SIZE = 13.getDp().getPx()
        // Unlike the other sizes, this value has no getDp step before the pixel conversion.
        val HIGHLIGHTED_REGION_OFFSET = 70.getPx()

        val PADDING = 13.getDp().getPx()
    }
}
