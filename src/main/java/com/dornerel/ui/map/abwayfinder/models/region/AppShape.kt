/*
 * Converts IPS SDK shapes into app shape types: one subclass per shape kind, plus NoShape, which
 * holds only a center. The companion's from parses the color string first, then picks a subclass
 * by the SDK shape's numeric type code. It converts every point with toAppCoordinate.
 */
package com.dornerel.ui.map.abwayfinder.models.region

import android.graphics.Color

import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.toAppCoordinate
import com.dornerel.ui.map.abwayfinder.utils.Meters
import com.dornerel.ui.map.abwayfinder.utils.m

import kotlin.math.abs

import me.lanleza.ipssdk.api.models.IPSCircularShape
import me.lanleza.ipssdk.api.models.IPSPolygonalShape
import me.lanleza.ipssdk.api.models.IPSRectangularShape
import me.lanleza.ipssdk.api.models.IPSShape

sealed class AppShape(
    val center: AppCoordinate
) {
    class Rectangle(
        val topRight: AppCoordinate,
        val bottomLeft: AppCoordinate,
        center: AppCoordinate,
        val color: Int
    ) : AppShape(center) {

        /**
         * abs makes the size independent of which corner holds the larger value; x values of 8 and
         * 3 give 5 m either way.
         */
        val widthMeters = (abs(topRight.x.value - bottomLeft.x.value)).m
        val heightMeters = (abs(topRight.y.value - bottomLeft.y.value)).m
    }
    class Circle(
        center: AppCoordinate,
        val radiusMeters: Meters,
        val color: Int
    ) : AppShape(center)
    class Polygonal(
        center: AppCoordinate,
        val topRight: AppCoordinate,
        val bottomLeft: AppCoordinate,
        val points: List<AppCoordinate>,
        val color: Int
    ): AppShape(center)
    /**
     * From returns this when the color fails to parse or the type code is not 0, 1 or 2.
     */
    class NoShape(center: AppCoordinate) : AppShape(center)

    companion object {
        /**
         * The color is resolved before the type switch, so a bad color string turns any shape into
         * NoShape, even a valid rectangle.
         */
        fun from(shape: IPSShape, color: String?, metaData: AppRegionMetadata?): AppShape {
            // A missing color means transparent; an unparsable one yields no shape
            val c = if (color == null) 0 else try {
                Color.parseColor(color)
            } catch (e: Exception) {
                null
            }
            // Shape type codes: 0 rectangle, 1 circle, 2 polygon
            return if (c == null) NoShape(shape.center.toAppCoordinate()) else when (shape.type) {
                0 -> {
                    // The cast holds only if the type code matches the runtime class; otherwise it
                    // throws ClassCastException rather than yielding NoShape.
                    shape as IPSRectangularShape
                    Rectangle(
                        topRight = shape.topRight.toAppCoordinate(),
                        bottomLeft = shape.bottomLeft.toAppCoordinate(),
                        center = shape.center.toAppCoordinate(),
                        color = c
                    )
                }
                2 -> {
                    shape as IPSPolygonalShape
                    // The anchor defaults to the middle of the bounding box; x is measured from
                    // the left edge and y downward from the top.
                    val anchor = metaData?.anchorPoint?.toAppAnchor()?: AppAnchorPoint(0.5, 0.5)
                    // Example: bottomLeft (0,0), topRight (10,20) and anchor (0.5,0.5) give
                    // (5,10), while anchor (0,0) gives (0,20); this point, not the SDK center,
                    // becomes the polygon's center.
                    val anchorPoint = AppCoordinate(
                        x = (shape.bottomLeft.x + ((shape.topRight.x - shape.bottomLeft.x) * anchor.x)).m,
                        y = (shape.topRight.y - ((shape.topRight.y - shape.bottomLeft.y) * anchor.y)).m
                    )
                    Polygonal(
                        center = anchorPoint,
                        topRight = shape.topRight.toAppCoordinate(),
                        bottomLeft = shape.bottomLeft.toAppCoordinate(),
                        points = shape.points.map { it.toAppCoordinate() },
                        color = c
                    )
                }
                1 -> {
                    shape as IPSCircularShape
                    Circle(
                        center = shape.center.toAppCoordinate(),
                        radiusMeters = shape.radiusMeters.m,
                        color = c
                    )
                }
                else -> NoShape(shape.center.toAppCoordinate())
            }
        }
    }
}
