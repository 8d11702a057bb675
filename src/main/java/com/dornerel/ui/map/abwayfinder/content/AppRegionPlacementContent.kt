/*
 * Turns one region placement into drawable map content: an optional shape, an optional icon and an
 * optional title label, all positioned from the placement coordinate converted to map pixels.
 * produceContent adds the shape, then the icon, then the title, and stores the ids of what it
 * built. isInside matches hit ids against those stored ids, so it only reflects the most recent
 * produceContent call. Every piece is made clickable and gets its zoom limits through
 * defaultConfigOptions, and forceDraw removes those limits.
 */
package com.dornerel.ui.map.abwayfinder.content

import android.content.Context
import androidx.core.content.ContextCompat
import com.dornerel.coreui.util.dp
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
import me.lanleza.ui.contentview.utils.px

internal data class AppRegionPlacementContent(
	override val id: String,
	override val floorOrder: Int,
	override val coordinate: AppCoordinate,
	override val isRemovable: Boolean = false,
	private val minZoom: MetersInViewWidth?,
	private val maxZoom: MetersInViewWidth?,
	private val title: String?,
	private val iconUrl: String?,
	private val shape: AppShape,
	val forceDraw: Boolean,
) : AppMapContent {

	/**
	 * Empty until produceContent first runs, so isInside returns false before that.
	 */
	override var contentIds: List<ContentId> = listOf()
		private set

	private val imageProvider = Di.imageProvider
	/**
	 * When forceDraw is true both limits become null, so the content is drawn at every zoom.
	 */
	private val actualMinZoom
		get() = if (forceDraw) null else minZoom
	private val actualMaxZoom
		get() = if (forceDraw) null else maxZoom

	/**
	 * minZoom feeds options.maxZoom and maxZoom feeds options.minZoom, each converted to pixels on
	 * view width with pixelToMeter. A null limit leaves that option unset.
	 */
	private val defaultConfigOptions = { options: DrawingOptionsImpl, mapDisplayData: MapDisplayData ->
		options.clickable = true
		actualMinZoom?.run { options.maxZoom = toPixelsOnViewWidth(mapDisplayData.pixelToMeter).value }
		actualMaxZoom?.run { options.minZoom = toPixelsOnViewWidth(mapDisplayData.pixelToMeter).value }
	}

	override fun produceContent(
		context: Context,
		mapDisplayMetrics: MapDisplayData,
	): List<Content> {
		val contents = mutableListOf<Content>()
		// Converted once and shared by the shape, icon and text, so all three stay anchored on the
		// same point.
		val pixelCoordinates = coordinate.toPixelsOnMap(
			mapDisplayMetrics.pixelToMeter,
			mapDisplayMetrics.heightInMeters,
			mapDisplayMetrics.offset,
		)
		// The shape goes in first, so the list order is always shape, icon, text for whichever of
		// these exist.
		drawShape(contents, pixelCoordinates, mapDisplayMetrics)
		drawContent(
			contents = contents,
			pixelCoordinates = pixelCoordinates,
			mapDisplayData = mapDisplayMetrics,
			context = context
		)
		// Overwrites the previous ids on every call rather than adding to them.
		contentIds = contents.map { it.contentId }
		return contents
	}

	private fun drawContent(
		contents: MutableList<Content>,
		pixelCoordinates: PixelCoordinate,
		mapDisplayData: MapDisplayData,
		context: Context,
	) {
		val imageSize = DEFAULT_IMAGE_SIZE
		var imageRect = PixelRect()
		var textPixelCoordinates = pixelCoordinates

		// With no icon, imageRect stays an empty PixelRect and the text sits on the point itself.
		// With an icon but no title, the icon is a square centred on the point.
		if (iconUrl == null) {
			// draw as is
		} else if (title == null) {
			imageRect = PixelRect(
				left = pixelCoordinates.x - imageSize / 2,
				top = pixelCoordinates.y - imageSize / 2,
				right = pixelCoordinates.x + imageSize / 2,
				bottom = pixelCoordinates.y + imageSize / 2,
			)
		} else {
			// image stays centered on the point
			pixelCoordinates.copy().run {
				// With an image size of 20 px and a point at y 100, the copy's y becomes 110. The
				// rect then spans 90 to 110, which keeps the icon centred on the point.
				updateY(y + imageSize / 2)
				imageRect = PixelRect(
					left = x - imageSize / 2,
					top = y - imageSize,
					right = x + imageSize / 2,
					bottom = y,
				)
			}
			// shift text down below the image
			textPixelCoordinates = pixelCoordinates.copy().apply {
				// With the same numbers and a padding of 7 px, the text goes to y 117, just below
				// the icon's bottom edge at 110.
				updateY(y + imageSize / 2 + PADDING)
			}
		}

		// The URL is registered with the image provider as both key and source before ImageContent
		// refers to it by imageId.
		iconUrl?.let { iconUrl ->
			imageProvider.addDynamicImage(iconUrl, iconUrl)
			// The icon keeps its size and orientation as the map zooms or rotates. It is drawn at
			// the BILLBOARD order and pivots about the placement point.
			contents.add(
				ImageContent(
					contentId = getContentId("icon_content_$id"),
					imageId = this.iconUrl,
					rect = imageRect,
					rotateWithMapAround = pixelCoordinates,
					configBlock = {
						defaultConfigOptions(this, mapDisplayData)
						resistScale = true
						resistRotation = true
						zOrder = DisplayOrder.BILLBOARD.value
					},
				),
			)
		}
		// The text is drawn at the shifted coordinate but anchored to the original point.
		title?.let { title ->
			contents.add(
				TextContent(
					context = context,
					contentId = getContentId("text_content_$id"),
					coordinate = textPixelCoordinates,
					textSize = DEFAULT_TEXT_SIZE,
					text = listOf(title),
					textColor = ContextCompat.getColor(context,
						R.color.pdp_prop_65_text_color
					),
					backgroundColor = ContextCompat.getColor(context, R.color.map_background_color),
					anchor = pixelCoordinates,
					configBlock = {
						defaultConfigOptions(this, mapDisplayData)
						zOrder = DisplayOrder.TEXT.value
						resistScale = true
						resistRotation = true
					},
				),
			)
		}
	}

	private fun drawShape(
		contents: MutableList<Content>,
		pixelCoordinates: PixelCoordinate,
		mapDisplayData: MapDisplayData,
	) {
		// NoShape adds nothing, so only the icon and title can appear.
		when (shape) {
			is AppShape.Circle -> {
				contents.add(
					CircleContent(
						contentId = getContentId("circle_$id"),
						center = pixelCoordinates,
						radius = shape.radiusMeters * mapDisplayData.pixelToMeter,
						fillColor = ContentColor.Int(shape.color),
						configBlock = {
							defaultConfigOptions(this, mapDisplayData)
							zOrder = DisplayOrder.SHAPE.value
						},
					)
				)
			}

			is AppShape.Rectangle -> {
				val width = shape.widthMeters * mapDisplayData.pixelToMeter
				val height = shape.heightMeters * mapDisplayData.pixelToMeter
				// The rectangle is axis-aligned and centred on the point. For example, 10 by 4 m
				// at a factor of 2 gives corners at ±10 and ±4 px.
				val rect = PixelRect(
					left = pixelCoordinates.x - width / 2,
					top = pixelCoordinates.y - height / 2,
					right = pixelCoordinates.x + width / 2,
					bottom = pixelCoordinates.y + height / 2,
				)
				contents.add(
					PolygonContent(
						contentId = getContentId("rectangle_$id"),
						pixelCoordinates = listOf(
							rect.topLeft,
							rect.topRight,
							rect.bottomRight,
							rect.bottomLeft,
						),
						color = ContentColor.Int(shape.color),
						configBlock = {
							defaultConfigOptions(this, mapDisplayData)
							zOrder = DisplayOrder.SHAPE.value
						},
					)
				)
			}

			is AppShape.Polygonal -> {
				contents.add(
					PolygonContent(
						contentId = getContentId("polygon$id"),
						pixelCoordinates = shape.points.map {
							// Each vertex is converted with the same map parameters as the
							// placement coordinate. The placement point itself plays no part in
							// the polygon.
							it.toPixelsOnMap(
								mapDisplayData.pixelToMeter,
								mapDisplayData.heightInMeters,
								mapDisplayData.offset
							)
						},
						color = ContentColor.Int(shape.color),
						configBlock = {
							defaultConfigOptions(this, mapDisplayData)
							zOrder = DisplayOrder.SHAPE.value
						},
					)
				)
			}

			is AppShape.NoShape -> {}
		}
	}

	override fun isInside(contentList: List<ContentId>): Boolean {
		// An empty hit list returns false without checking the stored ids.
		return if (contentList.isEmpty()) {
			false
		} else {
			// Matches when any content id equals one of the ids from the last produceContent
			// call.
			contentList.any { it in contentIds }
		}
	}

	// Equality only considers id, floor, coordinate and forceDraw
	override fun equals(other: Any?): Boolean {
		// Two placements that differ only in title, icon, shape or zoom limits therefore compare
		// equal.
		return other is AppRegionPlacementContent &&
			id == other.id &&
			floorOrder == other.floorOrder &&
			coordinate == other.coordinate &&
			forceDraw == other.forceDraw
	}

	override fun hashCode(): Int {
		// Combines the same four fields that equals uses, so equal objects get equal hashes.
		return ((id.hashCode() * 31 + floorOrder.hashCode()) * 31 + coordinate.hashCode()) * 31 +
			forceDraw.hashCode()
	}

	companion object {
		/**
		 * These dp values are converted to pixels with the px helper, so the pixel sizes depend on
		 * screen density.
		 */
		val DEFAULT_IMAGE_SIZE = 20.dp.px
		val DEFAULT_TEXT_SIZE = 12.dp.px
		val PADDING = 7.dp.px
	}
}
