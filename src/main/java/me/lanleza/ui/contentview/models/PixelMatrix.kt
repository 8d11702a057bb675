package me.lanleza.ui.contentview.models

import android.graphics.Matrix
import me.lanleza.ui.contentview.utils.getPx

/**
 * The transform from content pixels to view pixels (or back, for an inverted one). A
 * [Matrix], so a canvas can concat it directly.
 */
class PixelMatrix : Matrix() {

    fun copyInto(values: FloatArray) {
        getValues(values)
    }

    fun mapCoordinate(coordinate: PixelCoordinate): PixelCoordinate {
        val points = floatArrayOf(coordinate.x.value, coordinate.y.value)
        mapPoints(points)
        return PixelCoordinate(getPx(points[0]), getPx(points[1]))
    }

    fun mapPixelRect(rect: PixelRect): PixelRect {
        val mapped = rect.toRectF()
        mapRect(mapped)
        return PixelRect(getPx(mapped.left), getPx(mapped.top), getPx(mapped.right), getPx(mapped.bottom))
    }
}
