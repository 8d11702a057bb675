/*
 * Builds the map content for one floor of a navigation route. The content has two path lines, one
 * up to the first waypoint and one after it, plus a badge group for each floor transition that
 * starts or ends on this floor. produceContent filters the route's coordinates and transitions by
 * floorOrder and converts them to map pixels through MapDisplayData. It stores the resulting ids
 * in contentIds, and isInside later matches content ids by pattern. A stale route switches only
 * the path lines to the lock-lost colors; transition badges keep their normal colors.
 */
package com.dornerel.ui.map.abwayfinder.content

import android.content.Context
import android.graphics.Color
import android.util.Log

import com.dornerel.coreui.util.dp
import com.dornerel.ui.map.abwayfinder.R
import com.dornerel.ui.map.abwayfinder.managers.BuildingManager
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.AppFloorTransition
import com.dornerel.ui.map.abwayfinder.models.AppRoute
import com.dornerel.ui.map.abwayfinder.utils.toPixelsOnMap

import me.lanleza.ui.contentview.content.CircleContent
import me.lanleza.ui.contentview.content.ImageContent
import me.lanleza.ui.contentview.content.PathContent
import me.lanleza.ui.contentview.content.RoundRectContent
import me.lanleza.ui.contentview.content.TextContent
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentColor
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.utils.contentId
import me.lanleza.ui.contentview.utils.px

/**
 * Content to algorithm path display on MapView. It consists of 2 content parts
 * 1) the initial path to first waypoint which is visually different to be distinguished
 * 2) the path from the first waypoint to destinations which is the main (second) part of the path
 * Each part of the path consists of list of coordinates.
 * These coordinates (together with floor order for indoor situations
 * ) must be passed when this RouteContent instance is created.
 * @param route the path model with all the information about the route
 * @param floorOrder the floor order corresponding to the coordinates
 */
class RouteContent(
    private val route: AppRoute,
    override val floorOrder: Int,
    override val isRemovable: Boolean = false,
    private val buildingManager: BuildingManager
) : AppMapContent {
    override val id: String = "route"

    private companion object {
        private const val TAG = "RouteContent"
        /**
         * Prefix of every transition content id, and one of the two substrings isInside looks for.
         */
        private const val TRANSITION_ID_PREFIX = "trans"

        /**
         * The path sizes pass through dp and then px, while the badge sizes are given straight to
         * px.
         */
        private val PATH_WIDTH = 2.dp.px
        private val PATH_STROKE_WIDTH = 1.dp.px
        private val IMAGE_SIZE = 63.px
        private val IMAGE_BKG_RADIUS = 45.px
        private val IMAGE_BKG_BORDER = 3.px
        private val TEXT_BKG_SIZE = 60.px
        /**
         * The label background reuses the path width as its corner radius.
         */
        private val TEXT_BKG_CORNER_RADIUS = PATH_WIDTH
        private val TEXT_FONT_SIZE = 27.px
        private val TEXT_STROKE_WIDTH = 1.px

        private val ARROW_HEIGHT = 18.px
        /**
         * This margin is negative, so it moves the arrow toward the text in both arrowCenterY
         * branches.
         */
        private val ARROW_MARGIN = (-2).px
    }

    /**
     * Direction of travel shown by a transition arrow; reversed() flips it when the badge is drawn
     * on the transition's destination floor.
     */
    private enum class Direction {
        UP, DOWN;

        fun reversed() = if (this == UP) DOWN else UP
    }

    /**
     * Returns the first coordinate of the route
     */
    override val coordinate: AppCoordinate
        get() = route.coordinatesToFirstWaypoint[0].coordinate

    /**
     * Returns the distance to the destination
     */
    val distanceToDestination: Int
        get() = route.distanceToDestinationInFt

    /**
     * Returns true if the route is stale
     */
    val isRouteStale: Boolean
        get() = route.isRouteStale


    /**
     * Empty until produceContent runs; each call replaces it with the ids of the content just
     * built.
     */
    override var contentIds: List<ContentId> = emptyList()
        private set

    override fun produceContent(
        context: Context,
        mapDisplayMetrics: MapDisplayData,
    ): List<Content> {
        // Content is added in this order: first segment, its transitions, second segment, its
        // transitions; zOrder values set per item control layering.
        val contentList = mutableListOf<Content>()

        // path to the first waypoint
        contentList += route.coordinatesToFirstWaypoint
            .filter { floorOrder == it.floorOrder }
            .map { it.coordinate }
            .createRouteContent(
                "firstRouteSegment",
                if (route.isRouteStale) R.color.lock_lost_fill_color
                else R.color.navigation_path_first_section,
                if (route.isRouteStale) R.color.lock_lost_route_border_color
                else R.color.navigation_path_first_section_border,
                DisplayOrder.ROUTE_FIRST_SEGMENT,
                context,
                mapDisplayMetrics
            )
        // A transition is kept if it starts or ends on this floor, so the same transition gets a
        // badge on both floors it connects.
        contentList += route.floorTransitionsToFirstWaypoint
            .filter { floorOrder == it.floorOrder || floorOrder == it.destinationFloorOrder }
            .flatMap { transition ->
                transition.createContent(
                    R.color.navigation_path_first_section,
                    R.color.navigation_path_first_section_border,
                    R.color.navigation_path_first_section_border,
                    context,
                    mapDisplayMetrics
                )
            }

        // path from the first waypoint
        contentList += route.coordinatesFromFirstWaypoint
            .filter { floorOrder == it.floorOrder }
            .map { it.coordinate }
            .createRouteContent(
                "secondRouteSegment",
                if (route.isRouteStale) R.color.lock_lost_fill_color
                else R.color.navigation_path,
                if (route.isRouteStale) R.color.lock_lost_route_border_color
                else R.color.navigation_path_border,
                DisplayOrder.ROUTE,
                context,
                mapDisplayMetrics
            )
        // These transitions use the main path colors, matching the second segment, and ignore
        // staleness as well.
        contentList += route.floorTransitionsFromFirstWaypoint
            .filter { floorOrder == it.floorOrder || floorOrder == it.destinationFloorOrder }
            .flatMap { transition ->
                transition.createContent(
                    R.color.navigation_path,
                    R.color.navigation_path_border,
                    R.color.navigation_path_border,
                    context,
                    mapDisplayMetrics
                )
            }

        // Recorded so callers can later check or remove exactly what this call produced.
        contentIds = contentList.map { it.contentId }
        return contentList
    }

    /**
     * Returns true if at least one id contains "route" or "trans" anywhere in its value, for
     * example "transArrow_7"; the match is case-sensitive, and an empty list gives false.
     */
    override fun isInside(contentList: List<ContentId>): Boolean {
        return contentList.any {
            it.value.contains("($id|$TRANSITION_ID_PREFIX)".toRegex())
        }
    }

    /**
     * Produces the path content of a route segment
     */
    private fun List<AppCoordinate>.createRouteContent(
        routeName: String,
        mainColorId: Int,
        borderColorId: Int,
        displayOrder: DisplayOrder,
        context: Context,
        mapDisplayData: MapDisplayData
    ): PathContent {
        // Each coordinate is projected with the pixel-to-meter scale, map height and offset; a
        // floor with no matching coordinates yields a path with no points.
        val coordinates =
            toPixelsOnMap(
                mapDisplayData.pixelToMeter,
                mapDisplayData.heightInMeters,
                mapDisplayData.offset,
            )

        // Color resource ids are resolved to ARGB ints through ContextCompat so they follow the
        // context's theme and configuration.
        val routeMainColor = ContentColor.Int(
            androidx.core.content.ContextCompat.getColor(
                context,
                mainColorId
            )
        )
        val routeBorderColor = ContentColor.Int(
            androidx.core.content.ContextCompat.getColor(
                context,
                borderColorId
            )
        )

        // The path rotates with the map and is not clickable; displayOrder sets its zOrder
        // relative to the other segment and the badges.
        return PathContent(
            contentId = routeName.contentId,
            coordinates = coordinates,
            color = routeMainColor,
            width = PATH_WIDTH,
            strokeWidth = PATH_STROKE_WIDTH,
            strokeColor = routeBorderColor,
            isRotateWithMap = true
        ) {
            zOrder = displayOrder.value
            clickable = false
        }
    }

    /**
     * Produces the transition content of a floor transition
     */
    private fun AppFloorTransition.createContent(
        imageBackgroundColorId: Int,
        imageBackgroundBorderColorId: Int,
        textBackgroundColorId: Int,
        context: Context,
        mapDisplayData: MapDisplayData
    ): List<Content> {
        val contentList = mutableListOf<Content>()

        // The badge is anchored at the transition's own coordinate, which is projected the same
        // way as the path points.
        val transitionCenter = coordinate.toPixelsOnMap(
            mapDisplayData.pixelToMeter,
            mapDisplayData.heightInMeters,
            mapDisplayData.offset
        )

        // Inside this extension, an unqualified floorOrder means the transition's start floor, so
        // the qualifier is needed to compare it with the floor this content draws.
        val isSameFloor = this@RouteContent.floorOrder == floorOrder

        // The label always names the other floor: on the start floor it shows the destination, and
        // on the destination floor it shows the start. A null name falls back to the floor number
        // as text.
        val otherFloorName = if (isSameFloor) {
            buildingManager.getFloorName(destinationFloorOrder) ?: destinationFloorOrder.toString()
        } else {
            buildingManager.getFloorName(floorOrder) ?: floorOrder.toString()
        }

        // Example: a transition from floor 2 to floor 1 is DOWN on floor 2 and reversed to UP on
        // floor 1; equal floor orders give UP.
        var direction = if (floorOrder > destinationFloorOrder) Direction.DOWN else Direction.UP
        if (!isSameFloor) {
            Log.d(TAG, "createFloorTransitionContent: reversing!")
            direction = direction.reversed()
        }


        // With the current constants, the circle plus border reach 48, the label box is 66 high
        // (60 + 6), and it extends 108 to the right of the center, so its first 48 lie within the
        // circle's extent.
        val cumulativeImageBkgRadius = IMAGE_BKG_RADIUS + IMAGE_BKG_BORDER
        val cumulativeTextBkgHeight = TEXT_BKG_SIZE + 6.px
        val textBkgRectH = cumulativeImageBkgRadius + TEXT_BKG_SIZE

        // Ids include the transition id so that each transition's pieces stay distinct; the
        // rectangle starts at the center x and runs rightward.
        contentList += RoundRectContent(
            contentId = "${TRANSITION_ID_PREFIX}TextBkg_$id".contentId,
            rect = PixelRect(
                left = transitionCenter.x,
                top = transitionCenter.y - cumulativeTextBkgHeight / 2,
                right = transitionCenter.x + textBkgRectH,
                bottom = transitionCenter.y + cumulativeTextBkgHeight / 2,
            ),
            cornerRadius = TEXT_BKG_CORNER_RADIUS,
            fillColor = ContentColor.Int(androidx.core.content.ContextCompat.getColor(context, textBackgroundColorId)),
            rotateWithMapAround = transitionCenter,
        ) {
            // Every badge piece gets the same zOrder and the same resist flags, so the group keeps
            // a fixed size and orientation and moves only with its center.
            zOrder = DisplayOrder.FLOOR_TRANSITION.value
            resistRotation = true
            resistScale = true
            clickable = false
        }

        // x is the middle of the part of the label outside the circle: center + 48 + (108 − 48) /
        // 2 = center + 78. y shifts the text down by half the font size (13.5) minus the path
        // stroke width so it sits vertically centered.
        val textPosition = PixelCoordinate(
            x = transitionCenter.x + cumulativeImageBkgRadius + (textBkgRectH - cumulativeImageBkgRadius) / 2,
            y = transitionCenter.y + TEXT_FONT_SIZE / 2 - PATH_STROKE_WIDTH,
        )

        // The name is split on the literal two-character sequence backslash-n, not on a newline,
        // and each piece is passed as a separate text line.
        contentList += TextContent(
            context = context,
            contentId = "${TRANSITION_ID_PREFIX}Text_$id".contentId,
            coordinate = textPosition,
            textSize = TEXT_FONT_SIZE,
            strokeWidth = TEXT_STROKE_WIDTH,
            text = otherFloorName.split("\\n"),
            textColor = Color.WHITE,
            anchor = transitionCenter,
        ) {
            zOrder = DisplayOrder.FLOOR_TRANSITION.value
            resistRotation = true
            resistScale = true
            clickable = false
        }

        // The width is 2.125 times the height, 38.25 for a height of 18. UP centers the arrow at
        // textPosition.y − 9 + 2 − 27 = y − 34, above the text. DOWN centers it at y + 9 − 2 = y +
        // 7, below the baseline.
        val arrowWidth = ARROW_HEIGHT * 2.125f
        val arrowCenterY = when (direction) {
            Direction.UP -> textPosition.y - (ARROW_HEIGHT / 2) - ARROW_MARGIN - TEXT_FONT_SIZE
            Direction.DOWN -> textPosition.y + (ARROW_HEIGHT / 2) + ARROW_MARGIN
        }
        contentList += ImageContent(
            contentId = "${TRANSITION_ID_PREFIX}Arrow_$id".contentId,
            imageId = when (direction) {
                Direction.UP -> "LanlezaFloorTransitionUp"
                Direction.DOWN -> "LanlezaFloorTransitionDown"
            },
            rect = PixelRect(
                left = textPosition.x - arrowWidth / 2,
                top = arrowCenterY - ARROW_HEIGHT / 2,
                right = textPosition.x + arrowWidth / 2,
                bottom = arrowCenterY + ARROW_HEIGHT / 2,
            ),
            rotateWithMapAround = transitionCenter
        ) {
            zOrder = DisplayOrder.FLOOR_TRANSITION.value
            resistRotation = true
            resistScale = true
            clickable = false
        }

        // The circle is the only clickable piece of the badge; every other piece sets clickable to
        // false.
        contentList += CircleContent(
            contentId = "${TRANSITION_ID_PREFIX}ImageBkg_$id".contentId,
            center = transitionCenter,
            radius = IMAGE_BKG_RADIUS,
            fillColor = ContentColor.Int(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    imageBackgroundColorId
                )
            ),
            strokeWidth = IMAGE_BKG_BORDER,
            strokeColor = ContentColor.Int(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    imageBackgroundBorderColorId
                )
            ),
            rotateWithMapAround = transitionCenter,
        ) {
            zOrder = DisplayOrder.FLOOR_TRANSITION.value
            resistRotation = true
            resistScale = true
            clickable = true
        }

        // The icon is picked by transition type; the when covers STAIRS, ELEVATOR, ESCALATOR and
        // RAMP and draws a square of IMAGE_SIZE centered on the transition.
        contentList += ImageContent(
            contentId = "${TRANSITION_ID_PREFIX}Image_$id".contentId,
            imageId = when (type) {
                AppFloorTransition.Type.STAIRS -> "LanlezaFloorTransitionStairs"
                AppFloorTransition.Type.ELEVATOR -> "LanlezaFloorTransitionElevator"
                AppFloorTransition.Type.ESCALATOR -> "LanlezaFloorTransitionEscalator"
                AppFloorTransition.Type.RAMP -> "LanlezaFloorTransitionRamp"
            },
            rect = PixelRect(
                left = transitionCenter.x - IMAGE_SIZE / 2,
                top = transitionCenter.y - IMAGE_SIZE / 2,
                right = transitionCenter.x + IMAGE_SIZE / 2,
                bottom = transitionCenter.y + IMAGE_SIZE / 2
            ),
            rotateWithMapAround = transitionCenter
        ) {
            zOrder = DisplayOrder.FLOOR_TRANSITION.value
            resistRotation = true
            resistScale = true
            clickable = false
        }

        return contentList
    }
}
