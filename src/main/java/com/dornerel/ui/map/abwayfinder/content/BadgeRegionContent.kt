/*
 * Turns one map region into drawable items: an icon image with a count badge when an icon URL is
 * set, and a title label when a title is set. produceContent converts the region's coordinate to
 * map pixels and passes them to drawContent, which picks positions according to which of icon and
 * title exist and fills the list. It then records the ids of the produced items, which isInside
 * rebuilds from the same prefixes to match clicked content. When forceDraw is set, the zoom limits
 * are dropped, so the items are drawn at every zoom.
 */
package com.dornerel.ui.map.abwayfinder.content

import android.content.Context
import androidx.core.content.ContextCompat
import com.dornerel.coreui.util.getDp
import com.dornerel.ui.map.abwayfinder.R
import com.dornerel.ui.map.abwayfinder.di.Di
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.AppImageProvider
import com.dornerel.ui.map.abwayfinder.models.region.AppShape
import com.dornerel.ui.map.abwayfinder.utils.MetersInViewWidth
import me.lanleza.ui.contentview.DrawingOptionsImpl
import me.lanleza.ui.contentview.content.ImageContent
import me.lanleza.ui.contentview.content.TextContent
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.utils.getContentId
import me.lanleza.ui.contentview.utils.getPx

internal data class BadgeRegionContent(
    override val id: String,
    override val floorOrder: Int,
    override val coordinate: AppCoordinate,
    override val isRemovable: Boolean = false,
    private val minZoom: MetersInViewWidth?,
    private val maxZoom: MetersInViewWidth?,
    val badgeCount: String,
    val title: String?,
    private val iconUrl: String?,
    private val shape: AppShape,
    private val forceDraw: Boolean
) : AppMapContent {

    override var contentIds: List<ContentId> = listOf()
        private set

    private val imageProvider: AppImageProvider = Di.imageProvider

    /**
     * forceDraw nulls both bounds, so defaultConfigOptions leaves the matching option unset.
     */
    private val actualMinZoom: MetersInViewWidth?
        get() = if (forceDraw) null else minZoom
    private val actualMaxZoom: MetersInViewWidth?
        get() = if (forceDraw) null else maxZoom

    /**
     * Applied to every item, so the icon, badge and label share one visibility range. The bounds
     * map crosswise: minZoom sets options.maxZoom and maxZoom sets options.minZoom, each converted
     * to pixels with the current pixelToMeter. A null bound leaves that option at its default.
     */
    private val defaultConfigOptions: (DrawingOptionsImpl, MapDisplayData) -> Unit =
        { options, mapDisplayMetrics ->
            options.clickable = true
            actualMinZoom?.let {
                options.maxZoom = it.toPixelsOnViewWidth(mapDisplayMetrics.pixelToMeter).value
            }
            actualMaxZoom?.let {
                options.minZoom = it.toPixelsOnViewWidth(mapDisplayMetrics.pixelToMeter).value
            }
        }

    override fun produceContent(
        context: Context,
        mapDisplayMetrics: MapDisplayData
    ): List<Content> =
        mutableListOf<Content>().apply {
            drawContent(
                this,
                this@BadgeRegionContent.coordinate.toPixelsOnMap(
                    mapDisplayMetrics.pixelToMeter,
                    mapDisplayMetrics.heightInMeters,
                    mapDisplayMetrics.offset
                ),
                mapDisplayMetrics,
                context
            )
            // Set only after drawContent has filled the list, so contentIds reflects the latest
            // produceContent call and is empty before the first one.
            contentIds = this.map { it.contentId }
        }

    private fun drawContent(
        content: MutableList<Content>,
        pixels: PixelCoordinate,
        mapDisplayMetrics: MapDisplayData,
        context: Context,
    ) {
        val iconSize = HIGHLIGHTED_BACKGROUND_SIZE

        val identifierHighlightedBackgroundSize = HIGHLIGHTED_REGION_SIZE

        var identifierRect = PixelRect()
        val bgCoordinate: PixelCoordinate
        val identifierPixelCoordinate: PixelCoordinate

        // The icon rect spans y - R/2 to y + R/2, where R is HIGHLIGHTED_REGION_SIZE, so it is
        // centred on the marker just as in the icon-only case. For example, with R = 28 px and y =
        // 100 it spans 86 to 114. The label then sits at 100 + 14 + PADDING.
        if (iconUrl != null && title != null) {
            val iconPixelCoordinate = pixels.copy().apply {
                updateY(y + iconSize / 2)
            }
            val rectCoordinate = pixels.copy().apply {
                updateY(y + identifierHighlightedBackgroundSize / 2)
            }
            identifierRect = PixelRect(
                rectCoordinate.x - identifierHighlightedBackgroundSize / 2,
                rectCoordinate.y - identifierHighlightedBackgroundSize,
                rectCoordinate.x + identifierHighlightedBackgroundSize / 2,
                rectCoordinate.y
            )

            // Shifts the badge by OFFSET_X along x and by -OFFSET_Y along y, moving it off the
            // icon's centre.
            bgCoordinate = pixels.copy().apply {
                updateX(this.x + OFFSET_X)
                updateY(this.y - OFFSET_Y)
            }

            identifierPixelCoordinate = pixels.copy().apply {
                updateY(y + identifierHighlightedBackgroundSize / 2 + PADDING)
            }
        } else if (iconUrl != null) {
            identifierRect = PixelRect(
                pixels.x - identifierHighlightedBackgroundSize / 2,
                pixels.y - identifierHighlightedBackgroundSize / 2,
                pixels.x + identifierHighlightedBackgroundSize / 2,
                pixels.y + identifierHighlightedBackgroundSize / 2
            )
            bgCoordinate = pixels
            identifierPixelCoordinate = bgCoordinate
        } else {
            bgCoordinate = pixels
            identifierPixelCoordinate = bgCoordinate
        }

        iconUrl?.let {
            // Registers the URL as both key and source, so the ImageContent below can reference it
            // by imageId.
            imageProvider.addDynamicImage(it, it)
            content.add(
                ImageContent(
                    contentId = getContentId("icon_content_$id"),
                    imageId = iconUrl,
                    rect = identifierRect,
                    rotateWithMapAround = pixels,
                ) {
                    defaultConfigOptions(this, mapDisplayMetrics)
                    this.resistScale = true
                    this.resistRotation = true
                    this.zOrder = DisplayOrder.BILLBOARD.value
                }
            )
            // The badge is added only inside the icon branch, so a region without an icon shows no
            // count. Its zOrder is TEXT, while the icon uses BILLBOARD.
            content.add(
                BadgeContent(
                    customContentId = getContentId("badge_content_$id"),
                    coordinate = bgCoordinate,
                    badge = badgeCount,
                    color = ContextCompat.getColor(context, R.color.uma_white),
                    bgColor = ContextCompat.getColor(
                        context,
                        R.color.colorBackgroundPrimary
                    ),
                    context = context,
                    anchorPoint = pixels
                ) {
                    defaultConfigOptions(this, mapDisplayMetrics)
                    this.zOrder = DisplayOrder.TEXT.value
                    this.resistScale = true
                    this.resistRotation = true
                }
            )
        }

        title?.let {
            content.add(
                TextContent(
                    contentId = getContentId("text_content_$id"),
                    coordinate = identifierPixelCoordinate,
                    textSize = HIGHLIGHTED_TEXT_SIZE,
                    text = listOf(title),
                    textColor = ContextCompat.getColor(context, R.color.uma_primary_1),
                    backgroundColor = ContextCompat.getColor(context, R.color.uma_white),
                    context = context,
                    anchor = pixels
                ) {
                    defaultConfigOptions(this, mapDisplayMetrics)
                    this.zOrder = DisplayOrder.TEXT.value
                    this.resistScale = true
                    this.resistRotation = true
                }
            )
        }
    }

    /**
     * Matches against the exact ids produced for this region, each of which embeds this id after
     * a prefix such as "icon_content_".
     */
    override fun isInside(contentList: List<ContentId>): Boolean {
        // These are the same three prefixed ids that drawContent builds through getContentId, so a
        // match means one of this region's own items was hit.
        val ownIds = listOf("icon_content_$id", "badge_content_$id", "text_content_$id")
            .map { getContentId(it).value }
        return contentList.any { it.value in ownIds }
    }

    /**
     * Equality uses only id, floorOrder, coordinate, forceDraw and badgeCount. Two regions that
     * differ only in title, iconUrl, shape or zoom bounds compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is BadgeRegionContent &&
            id == other.id &&
            floorOrder == other.floorOrder &&
            coordinate == other.coordinate &&
            forceDraw == other.forceDraw &&
            badgeCount == other.badgeCount

    /**
     * Combines the same five fields that equals compares, with factor 31, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int =
        (((id.hashCode() * 31 + floorOrder.hashCode()) * 31 + coordinate.hashCode()) * 31 +
            forceDraw.hashCode()) * 31 + badgeCount.hashCode()

    companion object {
        val HIGHLIGHTED_BACKGROUND_SIZE = getPx(32.getDp())

        val HIGHLIGHTED_REGION_SIZE = getPx(28.getDp())

        val HIGHLIGHTED_TEXT_SIZE = getPx(16.getDp())

        val PADDING = getPx(6.getDp())

        // Unlike the sizes above, the offsets pass a raw number to getPx without getDp.
        val OFFSET_X = getPx(25)

        val OFFSET_Y = getPx(20)
    }
}
