/*
 * Represents a deal as a map marker that draws up to three layers: a background image and the
 * deal's icon, both centered on pixelCoordinate, and an optional text label below them.
 * produceContent builds these layers and records their ids in contentIds, which isInside then
 * matches against. isHighlighted switches the sizes, content ids, background image and z-order
 * used by every layer. Equality and hashing use only id, floorOrder, coordinate and isHighlighted,
 * so two instances that differ only in image, label or route index compare equal.
 */
package com.dornerel.ui.map.abwayfinder.content

import android.content.Context

import androidx.core.content.ContextCompat

import com.dornerel.coreui.util.dp
import com.dornerel.coreui.util.sp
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
import me.lanleza.ui.contentview.utils.contentId
import me.lanleza.ui.contentview.utils.px

data class DealContent(
    override val id: String,
    override val floorOrder: Int,
    override val coordinate: AppCoordinate,
    override val pixelCoordinate: PixelCoordinate,
    override val isRemovable: Boolean = true,
    override val isHighlighted: Boolean = false,
    private val width: Pixel = if (isHighlighted) DEAL_BG_HIGHLIGHTED_SIZE else DEAL_BG_SIZE,
    private val height: Pixel = if (isHighlighted) DEAL_BG_HIGHLIGHTED_SIZE else DEAL_BG_SIZE,
    override val imageId: String,
    override val imageUrl: String,
    val dealId: String,
    val dealLabel: String,
    override val indexOnRoute: Int = -1,
    override val visibleRanges: List<Clusterable.VisibleZoomRange> = emptyList(),
) : ClusterableAppMapContent {
    //view size is used for placing content only, not for image render
    private val backgroundSize = if (isHighlighted) DEAL_BG_HIGHLIGHTED_SIZE else DEAL_BG_SIZE

    /**
     * Stays empty until produceContent runs, and is replaced on each call with the ids of the
     * layers that call returned.
     */
    override var contentIds: List<ContentId> = emptyList()
        private set

    companion object {
        /**
         * A highlighted marker uses the larger background and icon, while the cluster size is the
         * same in both states.
         */
        val DEAL_BG_HIGHLIGHTED_SIZE = 64.dp.px
        val DEAL_BG_SIZE = 36.dp.px
        val DEAL_ICON_SIZE = 24.dp.px
        val DEAL_HIGHLIGHTED_ICON_SIZE = 48.dp.px
        val DEAL_INFO_TEXT_SIZE = 12.sp.px
        val DEAL_INFO_TEXT_OFFSET = 14.dp.px
        val DEAL_CLUSTER_SIZE = 56.dp.px
    }

    /**
     * clusterSize and itemSize both give the same 56dp square whether or not the marker is
     * highlighted, unlike backgroundSize.
     */
    override val clusterSize: PixelSize
        get() = PixelSize(DEAL_CLUSTER_SIZE, DEAL_CLUSTER_SIZE)

    override val itemSize: PixelSize
        get() = PixelSize(DEAL_CLUSTER_SIZE, DEAL_CLUSTER_SIZE)

    override fun produceContent(
        context: Context,
        mapDisplayMetrics: MapDisplayData
    ): List<Content> {
        // Layers are added background first, then icon, then label. contentIds is assigned inside
        // apply after the adds, so it lists exactly the layers returned. The label is skipped when
        // dealLabel is empty or only whitespace.
        return mutableListOf<Content>().apply {
            add(createBackgroundContent())
            add(createDealIconContent())
            if (dealLabel.isNotBlank()) add(addDealInfoTextContent(context))
            contentIds = map { it.contentId }
        }
    }

    private fun createBackgroundContent(): Content {
        // This is a square of side backgroundSize centered on the marker. For example, a center of
        // (100, 200) with a size of 36 gives the rect (82, 182, 118, 218).
        val rect = PixelRect(
            pixelCoordinate.x - backgroundSize / 2,
            pixelCoordinate.y - backgroundSize / 2,
            pixelCoordinate.x + backgroundSize / 2,
            pixelCoordinate.y + backgroundSize / 2,
        )
        // The id prefix differs between highlighted and normal states, so the two variants of one
        // deal never share a content id.
        return ImageContent(
            contentId = if (isHighlighted) "deal_background_highlighted_$id".contentId
            else "deal_background_$id".contentId,
            imageId = if (isHighlighted) "highlighted_deal_background" else "deal_background",
            rect = rect,
            rotateWithMapAround = pixelCoordinate,
            configBlock = {
                zOrder =
                    if (isHighlighted) DisplayOrder.HIGHLIGHTED_BILLBOARD.value else DisplayOrder.BILLBOARD.value
                resistRotation = true
                resistScale = true
                clickable = true
            })
    }

    private fun createDealIconContent(): Content {
        // The icon is smaller than its background (24 inside 36, or 48 inside 64), which leaves a
        // margin of background visible around it.
        val iconSize = if (isHighlighted) DEAL_HIGHLIGHTED_ICON_SIZE else DEAL_ICON_SIZE
        val rect = PixelRect(
            pixelCoordinate.x - iconSize / 2,
            pixelCoordinate.y - iconSize / 2,
            pixelCoordinate.x + iconSize / 2,
            pixelCoordinate.y + iconSize / 2,
        )
        return ImageContent(
            contentId = if (isHighlighted) "deal_highlighted_icon_image_$id".contentId
            else "deal_icon_image_$id".contentId,
            imageId = imageId,
            rect = rect,
            rotateWithMapAround = pixelCoordinate,
            configBlock = {
                zOrder =
                    if (isHighlighted) DisplayOrder.HIGHLIGHTED_BILLBOARD.value else DisplayOrder.BILLBOARD.value
                resistRotation = true
                resistScale = true
                clickable = true
            })
    }

    private fun addDealInfoTextContent(context: Context): Content {
        // The label is centered horizontally on the marker and sits below the background edge. In
        // the normal state its y is 18dp (half the background) plus 14dp, which is 32dp below the
        // center.
        return DealInfoTextContent(
            context = context,
            customContentId = if (isHighlighted) "deal_highlighted_info_text-$id".contentId
            else "deal_info_text-$id".contentId,
            coordinate = PixelCoordinate(
                pixelCoordinate.x,
                pixelCoordinate.y + (backgroundSize / 2) + DEAL_INFO_TEXT_OFFSET
            ),
            textFontSize = DEAL_INFO_TEXT_SIZE,
            textColor = ContextCompat.getColor(context, R.color.deal_info_text_color),
            text = dealLabel,
            backgroundColor = ContextCompat.getColor(
                context,
                R.color.deal_info_text_background_color
            ),
            anchorPoint = pixelCoordinate,
            configBlock = {
                zOrder =
                    if (isHighlighted) DisplayOrder.HIGHLIGHTED_BILLBOARD.value else DisplayOrder.BILLBOARD.value
                resistScale = true
                resistRotation = true
                clickable = true
            },
        )
    }

    override fun isInside(contentList: List<ContentId>): Boolean {
        // Matches by substring: the result is true if any given content id contains this id
        // anywhere, as every id built above does. An empty list gives false.
        return contentList.any { it.value.contains(id) }
    }

    override fun equals(other: Any?): Boolean {
        return (other as? DealContent)?.run {
            this@DealContent.id == this.id &&
                    this@DealContent.floorOrder == this.floorOrder &&
                    this@DealContent.coordinate == this.coordinate &&
                    this@DealContent.isHighlighted == this.isHighlighted
        } ?: false
    }

    /**
     * Hashes the same four fields that equals compares, so objects that are equal always produce
     * the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + floorOrder.hashCode()
        result = 31 * result + coordinate.hashCode()
        result = 31 * result + isHighlighted.hashCode()
        return result
    }
}
