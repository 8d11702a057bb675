/*
 * Draws a solid or blurred shadow behind an element, as a rectangle or rounded rectangle the same
 * size as the element and shifted by the given offsets. `composed` gives each element its own
 * remembered `Paint` and blur filter. The shadow is drawn before the element's content, so the
 * content covers it.
 */
package com.dornerel.coreui.pantry.util

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.shadowCustom(
    color: Color = Color.Black,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    shapeRadius: Dp = 0.dp
): Modifier = composed {
    // Remembered so the same `Paint` object is reused on every draw instead of being allocated
    // each frame.
    val paint = remember {
        Paint()
    }

    val density = LocalDensity.current

    val blurRadiusPx = blurRadius.px(density)
    // Keyed on the pixel radius, so the filter is rebuilt only when the radius or the screen
    // density changes.
    val filter = remember(blurRadiusPx) {
        BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL)
    }
    drawBehind {
        this.drawIntoCanvas {
            val canvas = it
            paint.asFrameworkPaint().apply {
                // With a zero blur radius no mask filter is set, and the shadow has sharp edges.
                maskFilter = if (blurRadius != 0.dp) filter else null
                this.color = color.toArgb()
            }
            val offsetXPx = offsetX.toPx()
            val offsetYPx = offsetY.toPx()
            // The right and bottom edges move with the offsets, so the size stays the same. For
            // example, a 100×50 px element with offsetY of 4 px gives the rect (0, 4, 100, 54).
            val right = size.width + offsetXPx
            val bottom = size.height + offsetYPx
            // A radius of zero or less draws a plain rectangle; otherwise the same radius is used
            // for both corner axes.
            if (shapeRadius > 0.dp) {
                val shapeRadiusPx = shapeRadius.toPx()
                canvas.drawRoundRect(
                    offsetXPx,
                    offsetYPx,
                    right,
                    bottom,
                    shapeRadiusPx,
                    shapeRadiusPx,
                    paint
                )
            } else {
                canvas.drawRect(
                    offsetXPx,
                    offsetYPx,
                    right,
                    bottom,
                    paint
                )
            }
        }
    }
}

/**
 * Needed because the `composed` block is not a density scope, so the `Density` from `LocalDensity`
 * is passed in.
 */
private fun Dp.px(density: Density): Float = density.run { toPx() }
