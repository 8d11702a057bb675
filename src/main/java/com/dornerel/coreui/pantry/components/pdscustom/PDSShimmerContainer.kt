/*
 * Draws an animated grey gradient over a composable's content to show a shimmer while it loads. An
 * infinite transition sweeps the gradient's end point back and forth, and a canvas layered above
 * the content paints a rounded rectangle with that gradient. Each draw pass stores twice the
 * canvas width as the sweep's upper bound.
 */
package com.dornerel.coreui.pantry.components.pdscustom

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush

import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun PDSShimmerContainer(
    modifier: Modifier = Modifier,
    cornerRadius: CornerRadius = CornerRadius(
        PDSGlobal.borderRadius300.value,
        PDSGlobal.borderRadius300.value
    ),
    showShimmer: Boolean = false,
    isGradient: Boolean = false,
    shouldShowShimmer: Boolean = false,
    isShimmering: Boolean = false,
    isLoading: Boolean = false,
    content: @Composable () -> Unit
) {
    // Older callers turn the shimmer on under one of these other names.
    val shimmering = showShimmer || isGradient || shouldShowShimmer || isShimmering || isLoading
    // Create shimmer effect
    val shimmerColors = listOf(
        PDSGlobal.colorGeneralGrey20,
        PDSGlobal.colorGeneralGrey10,
        PDSGlobal.colorGeneralGrey20
    )
    //Starting width = 1000
    val colorAnim = remember { mutableFloatStateOf(1000f) }
    val transition = rememberInfiniteTransition(label = "transition")
    // Runs from 0 to the stored bound in 900 ms, then back in 900 ms. For a 300-pixel-wide canvas
    // the bound becomes 600, so endX swings between 0 and 600. Before the first draw the bound is
    // 1000.
    val color by transition.animateFloat(
        initialValue = 0f,
        targetValue = colorAnim.floatValue,
        animationSpec = infiniteRepeatable(
            animation = tween(900),
            repeatMode = RepeatMode.Reverse
        ), label = "color"
    )
    // When any shimmer flag is true, the grey stops are spread between 0 and the animated end
    // point.
    val brush = if (shimmering) {
        Brush.horizontalGradient(
            colors = shimmerColors,
            startX = 0f,
            endX = color
        )
    } else {
        // With every flag false, both stops are transparent, so the rectangle paints nothing
        // visible.
        Brush.horizontalGradient(
            colors = listOf(
                PDSTheme.colorBackgroundTransparent,
                PDSTheme.colorBackgroundTransparent
            ),
            startX = 0f,
            endX = 0f
        )
    }

    // Content with shimmer effect
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        content()

        // Declared after content so it paints on top, filling the Box's bounds.
        Canvas(modifier = Modifier.fillMaxSize()) {
            colorAnim.floatValue =
                this.size.width * 2 //we reset the width of the shimmer relative to the canvas width
            // Draw rounded rectangle for shimmer
            drawRoundRect(brush = brush, cornerRadius = cornerRadius)
        }
    }
}
