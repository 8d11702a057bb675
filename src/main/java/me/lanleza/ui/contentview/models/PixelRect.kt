/*
 * A mutable rectangle in content pixels. Its edges change only through set, which offset and union
 * build on. Derived values such as width, centre and corners are worked out on each read, so they
 * follow every change. contains and intersects put the edges in order first and count touching
 * edges as overlap. copy gives a separate rectangle for callers that must not share one, and
 * toRectF hands the edges to platform drawing and matrix calls.
 */
package me.lanleza.ui.contentview.models

import android.graphics.RectF
import me.lanleza.ui.contentview.utils.getPx

/**
 * A rectangle in content pixels. Mutable, like [PixelCoordinate]: [set] and [offset] change it in
 * place.
 */
class PixelRect(
    left: Pixel = 0.getPx(),
    top: Pixel = 0.getPx(),
    right: Pixel = 0.getPx(),
    bottom: Pixel = 0.getPx()
) {
    var left: Pixel = left
        private set
    var top: Pixel = top
        private set
    var right: Pixel = right
        private set
    var bottom: Pixel = bottom
        private set

    /**
     * Not put in order here, so width or height comes out negative when the edges are given in
     * reverse.
     */
    val width: Pixel get() = right - left
    val height: Pixel get() = bottom - top
    /**
     * For example, left 10 and right 30 give centerX 20.
     */
    val centerX: Pixel get() = getPx((left.value + right.value) / 2)
    val centerY: Pixel get() = getPx((top.value + bottom.value) / 2)
    /**
     * Each read builds a new coordinate, so changing that coordinate does not move the rectangle.
     */
    val center: PixelCoordinate get() = PixelCoordinate(centerX, centerY)

    val topLeft: PixelCoordinate get() = PixelCoordinate(left, top)
    val topRight: PixelCoordinate get() = PixelCoordinate(right, top)
    val bottomRight: PixelCoordinate get() = PixelCoordinate(right, bottom)
    val bottomLeft: PixelCoordinate get() = PixelCoordinate(left, bottom)

    fun set(left: Pixel, top: Pixel, right: Pixel, bottom: Pixel) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    fun set(other: PixelRect) {
        set(other.left, other.top, other.right, other.bottom)
    }

    fun offset(dx: Pixel, dy: Pixel) {
        set(left + dx, top + dy, right + dx, bottom + dy)
    }

    /**
     * Edges count as inside, and the rectangle may be given with its edges in either order.
     */
    fun contains(coordinate: PixelCoordinate): Boolean {
        return coordinate.x.value in minOf(left.value, right.value)..maxOf(left.value, right.value) &&
            coordinate.y.value in minOf(top.value, bottom.value)..maxOf(top.value, bottom.value)
    }

    fun intersects(other: PixelRect): Boolean {
        // Two ranges overlap when each one's low end is at most the other's high end, on both
        // axes. Rectangles that share only an edge therefore intersect: x ranges 0..10 and 10..20
        // count.
        return minOf(left.value, right.value) <= maxOf(other.left.value, other.right.value) &&
            minOf(other.left.value, other.right.value) <= maxOf(left.value, right.value) &&
            minOf(top.value, bottom.value) <= maxOf(other.top.value, other.bottom.value) &&
            minOf(other.top.value, other.bottom.value) <= maxOf(top.value, bottom.value)
    }

    /**
     * Grows this rectangle to take in [other].
     */
    fun union(other: PixelRect) {
        set(
            getPx(minOf(left.value, other.left.value)),
            getPx(minOf(top.value, other.top.value)),
            getPx(maxOf(right.value, other.right.value)),
            getPx(maxOf(bottom.value, other.bottom.value))
        )
    }

    /**
     * A new rectangle with the same edges. A later set or offset on either one leaves the other as
     * it was.
     */
    fun copy(): PixelRect = PixelRect(left, top, right, bottom)

    fun toRectF(): RectF = RectF(left.value, top.value, right.value, bottom.value)

    override fun toString(): String {
        return "PixelRect(left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
