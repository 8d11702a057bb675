/*
 * Converts between scale and view-pixel width by dividing viewWidth by the value; values below
 * 0.00001, zero and negatives included, give Float.MAX_VALUE.
 */
package me.lanleza.ui.contentview.models

fun Scale.toPixelsOnViewWidth(viewWidth: Float): PixelsInViewWidth {
    return PixelsInViewWidth(
        if (value < 0.00001) {
            Float.MAX_VALUE
        } else {
            viewWidth / value
        }
    )
}

fun Float.toScale(viewWidth: Float): Scale = if (this < 0.00001) Scale(Float.MAX_VALUE) else Scale(viewWidth / this)

operator fun Number.div(scale: Scale): Scale {
    return Scale(this.toFloat() / scale.value)
}
