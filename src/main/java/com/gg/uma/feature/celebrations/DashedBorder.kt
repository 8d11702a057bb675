/*
 * Adds a dashed border around a composable, drawn on top of its content and following any Shape.
 * The Color overload wraps the color in a SolidColor and forwards to the Brush overload. The two
 * overloads have different defaults: 1dp stroke with 2dp dashes versus 2dp stroke with 4dp dashes.
 */
package com.gg.uma.feature.celebrations

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a dashed border in a solid [color] around the receiver using the provided [shape].
 */
fun Modifier.dashedBorder(
    color: Color,
    shape: Shape,
    strokeWidth: Dp = 1.dp,
    dashLength: Dp = 2.dp,
    gapLength: Dp = 4.dp,
    cap: StrokeCap = StrokeCap.Round,
) = dashedBorder(SolidColor(color), shape, strokeWidth, dashLength, gapLength, cap)

/**
 * Draws a basic dashed border around the receiver using the provided [shape].
 */
fun Modifier.dashedBorder(
    brush: Brush,
    shape: Shape,
    strokeWidth: Dp = 2.dp,
    dashLength: Dp = 4.dp,
    gapLength: Dp = 4.dp,
    cap: StrokeCap = StrokeCap.Round,
) = this.drawWithContent {
    // The outline is rebuilt on every draw pass from the current size and layout direction, so it
    // stays in step with resizing and right-to-left layouts.
    val outline = shape.createOutline(size, layoutDirection, this)
    // The dash array alternates on and off lengths in pixels; at density 2, 4dp dash and 4dp gap
    // give 8px on, 8px off, starting at phase 0. Round caps add half the stroke width to each end
    // of a dash, so the visible gaps come out shorter.
    val stroke = Stroke(
        width = strokeWidth.toPx(),
        cap = cap,
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(dashLength.toPx(), gapLength.toPx()),
            0f
        )
    )
    // The content is drawn first so the border is painted over it and is never hidden by it.
    drawContent()
    drawOutline(outline = outline, brush = brush, style = stroke)
}
