/*
 * Builds the map drawing for a cluster of deals that share one spot. Its position is the mean of
 * the member deals' coordinates, and that position is turned into pixels once, when the object is
 * built. produceContent then stacks a background square, the first deal's icon, an optional label
 * from the first deal and, for clusters with several distinct deals, a count badge. It stores the
 * ids of what it built, so contentIds stays empty until produceContent has run. The cluster is
 * highlighted when any member is highlighted, and that choice switches ids, sizes, colours and
 * z-order throughout.
 */
package com.dornerel.ui.map.abwayfinder.content

import android.content.Context
import androidx.core.content.ContextCompat
import com.dornerel.ui.map.abwayfinder.R
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.utils.m
import me.lanleza.ui.contentview.clustering.Clusterable
import me.lanleza.ui.contentview.content.ImageContent
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.models.PixelSize
import me.lanleza.ui.contentview.utils.getContentId
import me.lanleza.ui.contentview.utils.px

data class ClusteredDealContent(
    override val id: String,
    override val floorOrder: Int,
    override val isRemovable: Boolean = true,
    override val indexOnRoute: Int = -1,
    val itemsInside: List<DealContent> = emptyList(),
    private val mapDisplayMetrics: MapDisplayData,
    override val visibleRanges: List<Clusterable.VisibleZoomRange> = emptyList()
) : ClusterableAppMapContent {

    /**
     * Evaluated once at construction, so later changes to members' highlight state are not
     * reflected; backgroundSize below depends on it being set first.
     */
    override val isHighlighted: Boolean = itemsInside.any { it.isHighlighted }

    override val contentIds: List<ContentId>
        get() = _contentIds

    /**
     * Icon image comes from the first member only; an empty cluster falls back to an empty string.
     */
    override val imageId: String
        get() = itemsInside.firstOrNull()?.imageId ?: ""
    override val imageUrl: String
        get() = itemsInside.firstOrNull()?.imageUrl ?: ""

    /**
     * Recomputed from itemsInside on every read, including each equals and hashCode call.
     */
    override val coordinate: AppCoordinate
        get() = calculateClusterCoordinate(itemsInside)

    /**
     * Fixed at construction from the constructor's mapDisplayMetrics; every piece produceContent
     * builds is positioned from this value, not from the metrics passed to produceContent.
     */
    override val pixelCoordinate: PixelCoordinate = coordinate.toPixelsOnMap(
        mapDisplayMetrics.pixelToMeter,
        mapDisplayMetrics.heightInMeters,
        mapDisplayMetrics.offset
    )

    private var _contentIds: List<ContentId> = emptyList()
    private var backgroundSize =
        if (isHighlighted) DealContent.DEAL_BG_HIGHLIGHTED_SIZE else DealContent.DEAL_BG_SIZE

    /**
     * Add order is background, icon, label, badge, and _contentIds mirrors that order.
     */
    override fun produceContent(context: Context, mapDisplayMetrics: MapDisplayData): List<Content> {
        val contentList = mutableListOf<Content>()
        val centerPixelCoordinate = pixelCoordinate

        contentList.add(createBackgroundContent())
        contentList.add(createDealIconContent())

        val firstItem = itemsInside.firstOrNull()
        firstItem?.dealLabel?.let {
            // A null or blank label on the first member adds no label; labels on other members are
            // never shown.
            if (it.isNotBlank()) contentList.add(addDealInfoTextContent(context, it))
        }

        // Duplicate dealIds count once: dealIds A, A, B, C give count 3 and badge "+2"; a single
        // distinct deal gives no badge.
        val uniqueItemsById = itemsInside.distinctBy { it.dealId }
        val count = uniqueItemsById.size
        if (count > 1) {
            val badgeCenterPixelCoordinate = centerPixelCoordinate.copy()
            // Offsets are fractions of the background side, so a 50 px background puts the badge
            // 20 px right of and 20 px above the centre.
            badgeCenterPixelCoordinate.updateX(centerPixelCoordinate.x + backgroundSize.times(BADGE_X_OFFSET))
            badgeCenterPixelCoordinate.updateY(centerPixelCoordinate.y - backgroundSize.times(BADGE_Y_OFFSET))

            // The badge shows how many further distinct deals are in the cluster
            val textContent = BadgeContent(
                context = context,
                customContentId = "badge_content_${id}".getContentId(),
                coordinate = badgeCenterPixelCoordinate,
                badge = "+${count - 1}",
                color = ContextCompat.getColor(
                    context,
                    if (isHighlighted) R.color.uma_white else R.color.colorBackgroundPrimary
                ),
                bgColor = ContextCompat.getColor(
                    context,
                    if (isHighlighted) R.color.colorBackgroundPrimary else R.color.uma_white
                ),
                anchorPoint = centerPixelCoordinate,
            ) {
                // Text layers draw above the billboard layer used by the background, icon and
                // label.
                zOrder = if (isHighlighted) DisplayOrder.HIGHLIGHTED_TEXT.value else DisplayOrder.TEXT.value
                resistScale = true
                resistRotation = true
            }
            contentList.add(textContent)
        }

        // Overwritten on each call, so it reflects only the most recent produceContent.
        _contentIds = contentList.map { it.contentId }
        return contentList
    }

    private fun createBackgroundContent(): Content {
        // The background is a square of side backgroundSize centred on pixelCoordinate.
        val backgroundX0 = pixelCoordinate.x - (backgroundSize / 2)
        val backgroundY0 = pixelCoordinate.y - (backgroundSize / 2)
        val backgroundX1 = pixelCoordinate.x + (backgroundSize / 2)
        val backgroundY1 = pixelCoordinate.y + (backgroundSize / 2)

        val backgroundPixelRect = PixelRect(
            backgroundX0,
            backgroundY0,
            backgroundX1,
            backgroundY1
        )
        // Highlighted and plain variants get different ids and image names, so switching state
        // yields new content ids.
        return ImageContent(
            if (isHighlighted) "deal_background_highlighted_$id".getContentId() else "deal_background_$id".getContentId(),
            if (isHighlighted) "highlighted_deal_background" else "deal_background",
            backgroundPixelRect,
            pixelCoordinate,
        ) {
            zOrder = if (isHighlighted) DisplayOrder.HIGHLIGHTED_BILLBOARD.value else DisplayOrder.BILLBOARD.value
            resistRotation = true
            resistScale = true
            clickable = true
        }
    }

    private fun createDealIconContent(): Content {
        // Same centring as the background, with the smaller icon size for the current highlight
        // state.
        val dealIconSize =
            if (isHighlighted) DealContent.DEAL_HIGHLIGHTED_ICON_SIZE else DealContent.DEAL_ICON_SIZE

        val iconX0 = pixelCoordinate.x - (dealIconSize / 2)
        val iconY0 = pixelCoordinate.y - (dealIconSize / 2)

        val iconX1 = pixelCoordinate.x + (dealIconSize / 2)
        val iconY1 = pixelCoordinate.y + (dealIconSize / 2)

        val pixelRect = PixelRect(
            iconX0,
            iconY0,
            iconX1,
            iconY1
        )
        return ImageContent(
            if (isHighlighted) "deal_highlighted_icon_image_$id".getContentId() else "deal_icon_image_$id".getContentId(),
            imageId,
            pixelRect,
            pixelCoordinate,
        ) {
            zOrder = if (isHighlighted) DisplayOrder.HIGHLIGHTED_BILLBOARD.value else DisplayOrder.BILLBOARD.value
            resistRotation = true
            resistScale = true
            clickable = true
        }
    }

    private fun addDealInfoTextContent(context: Context, dealInfoText: String): Content {
        val infoTextContentId = if (isHighlighted) "deal_highlighted_info_text-${id}".getContentId()
        else "deal_info_text-${id}".getContentId()
        // Placed directly below the background: half its side plus the fixed text offset below the
        // centre.
        val infoTextPixelCoordinate = PixelCoordinate(
            pixelCoordinate.x,
            pixelCoordinate.y + (backgroundSize / 2) + DealContent.DEAL_INFO_TEXT_OFFSET
        )
        return DealInfoTextContent(
            context = context,
            customContentId = infoTextContentId,
            coordinate = infoTextPixelCoordinate,
            text = dealInfoText,
            textColor = ContextCompat.getColor(context, R.color.deal_info_text_color),
            textFontSize = DealContent.DEAL_INFO_TEXT_SIZE,
            backgroundColor = ContextCompat.getColor(context, R.color.deal_info_text_background_color),
            anchorPoint = pixelCoordinate,
        ) {
            zOrder = if (isHighlighted) DisplayOrder.HIGHLIGHTED_BILLBOARD.value else DisplayOrder.BILLBOARD.value
            resistScale = true
            resistRotation = true
            clickable = true
        }
    }

    /**
     * Both highlight variants are listed so a match still succeeds whichever state produced the
     * ids.
     */
    override fun isInside(contentList: List<ContentId>): Boolean {
        // Matches the exact ids built from this cluster's id (background, icon, label, badge).
        val ownIds = listOf(
            "deal_background_highlighted_$id", "deal_background_$id",
            "deal_highlighted_icon_image_$id", "deal_icon_image_$id",
            "deal_highlighted_info_text-${id}", "deal_info_text-${id}", "badge_content_${id}"
        ).map { it.getContentId() }
        // True if at least one given id belongs to this cluster; an empty list gives false.
        return contentList.any { it in ownIds }
    }

    /**
     * Cluster and item size are the same fixed square.
     */
    override val clusterSize: PixelSize
        get() = PixelSize(DealContent.DEAL_CLUSTER_SIZE, DealContent.DEAL_CLUSTER_SIZE)

    override val itemSize: PixelSize
        get() = PixelSize(DealContent.DEAL_CLUSTER_SIZE, DealContent.DEAL_CLUSTER_SIZE)

    /**
     * Only id, floor and the mean coordinate count; two clusters with the same members in a
     * different order, or with different highlight or route index, are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ClusteredDealContent) {
            return id == other.id &&
                    floorOrder == other.floorOrder &&
                    coordinate == other.coordinate
        }
        return false
    }

    /**
     * Uses the same three fields as equals, so equal clusters hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + floorOrder.hashCode()
        result = 31 * result + coordinate.hashCode()
        return result
    }

    private fun calculateClusterCoordinate(deals: List<DealContent>): AppCoordinate {
        // An empty cluster sits at the origin.
        if (deals.isEmpty()) return AppCoordinate(0.0.m, 0.0.m)

        // Plain arithmetic mean in metres: members at (0, 0) and (4, 2) give (2, 1).
        val avgX = deals.sumOf { it.coordinate.x.value } / deals.size
        val avgY = deals.sumOf { it.coordinate.y.value } / deals.size

        return AppCoordinate(avgX.m, avgY.m)
    }

    companion object {
        /**
         * Badge offsets as fractions of backgroundSize, applied right and up from the centre.
         */
        private const val BADGE_X_OFFSET = 0.4f
        private const val BADGE_Y_OFFSET = 0.4f
    }
}
