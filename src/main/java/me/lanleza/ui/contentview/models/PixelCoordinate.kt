/*
 * Holds a mutable x/y point in pixels that starts at the origin by default. Because the setters
 * are private, it changes only through its own methods.
 */
package me.lanleza.ui.contentview.models

import me.lanleza.ui.contentview.utils.getPx

class PixelCoordinate(
    x: Pixel = 0.getPx(),
    y: Pixel = 0.getPx()
) {

    var x: Pixel = x
        private set

    var y: Pixel = y
        private set

    fun copy(): PixelCoordinate {
        return PixelCoordinate(x, y)
    }

    /**
     * Moves this instance in place; call copy first to keep the old point.
     */
    fun offset(ofX: Pixel, ofY: Pixel) {
        x += ofX
        y += ofY
    }

    operator fun times(other: Float): PixelCoordinate {
        return PixelCoordinate(x * other, y * other)
    }

    fun updateX(x: Pixel) {
        this.x = x
    }

    fun updateY(y: Pixel) {
        this.y = y
    }

    override fun toString(): String {
        return "PixelCoordinate(x=$x, y=$y)"
    }
}
