/*
 * Draws a looping loading indicator: a row of dots that pulse in size and shift color. One
 * infinite transition drives two animations per dot, a scale and a color. Each dot's start is
 * delayed by 200 ms times its index, so the dots pulse one after another. The Canvas reads the
 * current values on each frame and draws one circle per dot.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.coreui.customviews.toPx
import compose.PDSGlobal

@Composable
fun AskAnythingDotLoader(
    modifier: Modifier = Modifier,
    dotCount: Int = 4,
    dotSize: Int = 13,
    dotSpacing: Int = 18,
    animationDuration: Int = 2_000,
    animationLabel: String = ""
) {
    // The color keyframes read indices 0 to 3, so this list needs at least four entries whatever
    // dotCount is.
    val colors = listOf(
        Color(0xFFFF9310),
        Color(0xFFEF5800),
        Color(0xFFA52B98),
        Color(0xFFA30E4E)
    )

    val infiniteTransition = rememberInfiniteTransition(label = animationLabel)

    // With dotCount of zero or less, both lists are empty and nothing is drawn. With the default
    // of four dots, the last dot starts 600 ms after the first.
    val animatedScale = List(dotCount) { index ->
        infiniteTransition.animateFloat(
            initialValue = PDSGlobal.animationScale20,
            targetValue = PDSGlobal.animationSlide100,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = animationDuration
                    PDSGlobal.animationScale20 at 0 using LinearEasing
                    // The keyframe time is the duration times a PDSGlobal fraction, truncated to
                    // whole milliseconds. The value holds at its peak from this keyframe until the
                    // next one.
                    PDSGlobal.animationSlide100 at (animationDuration * PDSGlobal.animationSlide40).toInt() using LinearEasing
                    PDSGlobal.animationSlide100 at (animationDuration * PDSGlobal.animationSlide50).toInt() using LinearEasing
                    PDSGlobal.animationScale20 at animationDuration using LinearEasing
                },
                initialStartOffset = StartOffset(index * 200)
            ),
            label = animationLabel
        ).value
    }

// Animate color over time
    val animatedColor = List(dotCount) { index ->
        infiniteTransition.animateValue(
            initialValue = colors.first(),
            targetValue = colors.last(),
            typeConverter = TwoWayConverter(
                { color -> AnimationVector4D(color.red, color.green, color.blue, color.alpha) },
                { vector -> Color(vector.v1, vector.v2, vector.v3, vector.v4) }
            ),
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = animationDuration
                    // These keyframe times match the scale keyframes, so each color change keeps
                    // step with its dot's growth and shrinking.
                    colors[0] at 0
                    colors[1] at (animationDuration * PDSGlobal.animationSlide40).toInt()
                    colors[2] at (animationDuration * PDSGlobal.animationSlide50).toInt()
                    colors[3] at animationDuration
                },
                initialStartOffset = StartOffset(index * 200)
            ),
            label = animationLabel
        ).value
    }

    // The start and top padding shift the drawing area, so the dot positions below are measured
    // from the padded origin.
    Canvas(
        modifier = modifier
            .fillMaxSize()
            .height(PDSGlobal.sizeHeight1800)
            .padding(start = PDSGlobal.space1200, top = PDSGlobal.space400)

    ) {
        // This PDSGlobal value is used directly as pixels for the first dot's x center. Each later
        // dot sits dotSpacing pixels further right, so index 2 is at spacingPx plus two spacings.
        val spacingPx = PDSGlobal.animationEasingAccelerateP1Y
        val dotSizePx = dotSize.toPx

        // The radius is half of dotSize in pixels, scaled by the current animated scale. The
        // center y equals a full dot size, which puts every dot one diameter below the top.
        repeat(dotCount) { index ->
            drawCircle(
                color = animatedColor[index],
                radius = (dotSize.toPx / 2) * animatedScale[index],
                center = Offset(
                    x = spacingPx + (index * dotSpacing.toPx),
                    y = dotSizePx
                )
            )
        }
    }
}

@Preview
@Composable
private fun DotPreview() {
    // Uses the defaults: four dots, size 13, spacing 18 and a 2000 ms cycle.
    AskAnythingDotLoader()
}
