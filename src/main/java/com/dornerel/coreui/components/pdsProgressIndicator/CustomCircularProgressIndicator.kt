/*
 * Draws a circular percentage indicator: a square Column whose drawBehind paints a filled inner
 * disk, then a full background ring, then a progress arc sized by progressValue, with the
 * percentage text centered on top. The two DrawScope extensions each stroke a round-capped arc
 * centered in the draw area, and the composable calls them background first so the progress arc
 * paints over the ring. Screen readers get the value from the Column's content description, while
 * the visible text is hidden from them.
 */
package com.dornerel.coreui.components.pdsProgressIndicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomCircularProgressIndicator(
    modifier: Modifier = Modifier,
    progressIndicatorWidth: Dp = PDSGlobal.sizeWidth600,
    progressValue: Int = 0,
    innerCircleBackgroundColor: Color = PDSTheme.colorBackgroundRaised,
    backgroundColor: Color = PDSTheme.colorBackgroundNeutralLow,
    foregroundColor: Color = PDSTheme.colorForegroundPositiveInverse,
    progressIndicatorStrokeWidth: Dp = 2.dp,
    progressTextColor: TextToken.Color = TextToken.Color.NeutralHigh
) {

    // The formatted description is set on the Column's semantics, so assistive tools read the
    // value once, from the whole indicator.
    val progressBarContent =
        stringResource(R.string.core_ui_ada_description, "${progressValue}%")
    // 3.6 degrees per percent
    val sweepAngle = (progressValue.toFloat() * 3.6).toFloat()

    // Width and height use the same Dp, so the draw area is square and the arcs are true circles.
    // Padding comes before drawBehind, so drawing happens inside a box 2dp smaller on each axis.
    // Half of a 2dp stroke lies outside the arc's bounds, and this inset leaves room for it.
    Column(
        modifier = modifier
            .width(progressIndicatorWidth)
            .height(
                progressIndicatorWidth
            )
            .padding(
                horizontal = 1.dp,
                vertical = 1.dp
            )
            .semantics { contentDescription = progressBarContent }
            .drawBehind {
                // With no radius or center given, the disk fills half the smaller side around the
                // center, sitting under both rings.
                drawCircle(color = innerCircleBackgroundColor)

                // Passing the full size makes the centering offset in backgroundIndicator zero,
                // and a 360-degree sweep closes the ring.
                backgroundIndicator(
                    componentSize = size,
                    indicatorColor = backgroundColor,
                    indicatorStrokeWidth = progressIndicatorStrokeWidth.toPx(),
                    startAngle = 0f,
                    sweepAngle = 360f,
                )

                // Compose measures angles clockwise from 3 o'clock, so -90 starts at 12 o'clock.
                // The negated sweep then grows the arc counterclockwise, so 20 percent ends near
                // 10 o'clock.
                foregroundIndicator(
                    startAngle = -90f,
                    sweepAngle = -sweepAngle,
                    componentSize = size,
                    indicatorColor = foregroundColor,
                    indicatorStrokeWidth = progressIndicatorStrokeWidth.toPx()
                )
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The visible label is the number plus the percent-symbol resource. invisibleToUser keeps
        // it from being announced a second time next to the Column's description.
        PDSText(
            text = "${progressValue}${stringResource(R.string.core_ui_symbol_percentage)}",
            modifier = Modifier.semantics {
                invisibleToUser()
                SemanticsProperties.Disabled
            },
            color = progressTextColor,
            size = TextToken.Size.XSmall
        )
    }
}

/**
 * topLeft centers componentSize inside the current draw size, so a smaller size gives a smaller
 * concentric arc. With useCenter false, only the stroked outline is drawn, never a pie wedge.
 */
fun DrawScope.backgroundIndicator(
    componentSize: Size,
    indicatorColor: Color,
    indicatorStrokeWidth: Float,
    startAngle: Float,
    sweepAngle: Float
) {

    val stroke = Stroke(
        width = indicatorStrokeWidth,
        cap = StrokeCap.Round
    )

    drawArc(
        color = indicatorColor,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset(
            (size.width - componentSize.width) / 2f,
            (size.height - componentSize.height) / 2f
        ),
        size = componentSize,
        style = stroke
    )
}

/**
 * The body matches backgroundIndicator, but the parameter order differs, so callers here use named
 * arguments.
 */
fun DrawScope.foregroundIndicator(
    startAngle: Float,
    sweepAngle: Float,
    componentSize: Size,
    indicatorColor: Color,
    indicatorStrokeWidth: Float
) {

    val stroke = Stroke(
        width = indicatorStrokeWidth,
        cap = StrokeCap.Round
    )

    drawArc(
        color = indicatorColor,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset(
            (size.width - componentSize.width) / 2f,
            (size.height - componentSize.height) / 2f
        ),
        size = componentSize,
        style = stroke,
    )
}


/**
 * Shows two indicators, at 20 and 80 percent, on the inverse background so the rings stand out.
 */
@Preview(showBackground = true)
@Composable
private fun CustomCircularProgressIndicatorPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(PDSTheme.colorBackgroundRaisedInverse),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space1000, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomCircularProgressIndicator(
            progressValue = 20
        )
        CustomCircularProgressIndicator(
            progressValue = 80
        )
    }
}
