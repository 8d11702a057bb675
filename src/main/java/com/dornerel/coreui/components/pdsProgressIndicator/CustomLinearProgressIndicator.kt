/*
 * Draws a horizontal progress bar as two stacked rounded boxes: a track of width progressWidth and
 * a fill whose width is that same value scaled by progress out of 100. An optional label sits over
 * the start of the bar but is hidden from accessibility; the track instead carries a spoken
 * description, so the value is announced once. Both texts append an extra message only when
 * progress exactly equals threshold. A private composable stacks sample bars on a dark column.
 */
package com.dornerel.coreui.components.pdsProgressIndicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Shared by the track and the fill so both ends of the fill round the same way as the track.
 */
val cornerRadius: Dp = PDSGlobal.borderRadius200

/**
 * The fill is placed at the Box's default top-start position, so it grows from the left edge of
 * the track.
 */
@Composable
fun CustomLinearProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Int = 0, /// Default value: 0, range-> 0-100
    threshold: Int = 80,   /// default is 80
    barWidth: Dp = 0.dp,
    barHeight: Dp  = PDSGlobal.sizeHeight800,
    backgroundColor: Color = PDSTheme.colorBackgroundNeutralLow,
    progressColor: Color = PDSTheme.colorForegroundPositiveInverse,
    progressTextColor: TextToken.Color = TextToken.Color.NeutralHigh,
    showProgressText: Boolean = true
) {

    val percentage = stringResource(R.string.core_ui_symbol_percentage)
    val message = stringResource(R.string.core_ui_progress_indicator_message)
    val done =  stringResource(R.string.core_ui_progress_indicator_done)
    // A zero bar width means the screen width minus the side spacing
    val progressWidth = if (barWidth == 0.dp) {
        // Read from the current configuration, so the width is recomputed when the screen width
        // changes, for example on rotation.
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        screenWidth - PDSGlobal.space800
    } else {
            barWidth
        }

    // The caller's modifier comes first in the chain, so padding it adds (as in the samples) sits
    // outside the track background rather than inside it.
    Box(
        modifier = modifier
            .height(barHeight)
            .background(color = backgroundColor, shape = RoundedCornerShape(cornerRadius))
            .semantics(
                mergeDescendants =
                false
            ) {
                // Unlike the visible label, this text always includes the done string. The message
                // is added only on an exact match; with the default threshold 80, progress 80 adds
                // it but 79 or 81 do not.
                contentDescription =
                    if(progress == threshold){
                        "$progress$percentage $done $message"
                    } else {
                        "$progress$percentage $done"
                    }
            }
            .width(progressWidth)

    ) {
        // Width example: with a 300dp track and progress 40, the fill is 300dp * 40 / 100 = 120dp;
        // progress 0 gives a zero-width fill.
        Box(
            modifier = Modifier
                .height(barHeight)
                .background(
                    color = progressColor,
                    shape = RoundedCornerShape(cornerRadius)
                )
                .width(
            width = (progressWidth * progress)/100 )
        )
        // Declared after the fill, so the label is drawn on top of it. Hiding the label only
        // removes the number from view, since the track's description still carries it.
        if(showProgressText){
            PDSText(
                text = if(progress == threshold){
                    "$progress$percentage $message"
                } else {
                    "$progress$percentage"
                },
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = PDSGlobal.space400,
                        end = PDSGlobal.space600,
                        top = 0.dp,
                        bottom = 0.dp)
                    .semantics(mergeDescendants = false) {
                        // Keeps screen readers from reading the label in addition to the track's
                        // description.
                        this.invisibleToUser()
                        SemanticsProperties.Disabled
                    }
                ,
                color = progressTextColor,
            )
        }
    }
}

@Composable
private fun PreviewLinearProgressIndicator() {
    // The first six bars step through 0 to 100 with labels; the remaining five repeat 20 to 100
    // without them.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(color = Color(0xFF1F1E1E)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomLinearProgressIndicator(
            modifier = Modifier.padding(PDSGlobal.space400),
            progress = 0
        )
        CustomLinearProgressIndicator(
            modifier = Modifier.padding(PDSGlobal.space400),
            progress = 20
        )
        CustomLinearProgressIndicator(
            modifier = Modifier.padding(PDSGlobal.space400),
            progress = 40
        )
        CustomLinearProgressIndicator(
            modifier = Modifier.padding(PDSGlobal.space400),
            progress = 60
        )
        // Progress 80 matches the default threshold, so this bar shows the extra message.
        CustomLinearProgressIndicator(
            modifier = Modifier.padding(PDSGlobal.space400),
            progress = 80
        )
        CustomLinearProgressIndicator(
            modifier = Modifier.padding(PDSGlobal.space400),
            progress = 100
        )
        CustomLinearProgressIndicator(
            modifier = Modifier.padding(PDSGlobal.space400),
            progress = 20,
            showProgressText = false
        )
        CustomLinearProgressIndicator(
            modifier = Modifier.padding(PDSGlobal.space400),
            progress = 40,
            showProgressText = false
        )
        CustomLinearProgressIndicator(
            modifier = Modifier.padding(PDSGlobal.space400),
            progress = 60,
            showProgressText = false
        )
        CustomLinearProgressIndicator(
            modifier = Modifier.padding(PDSGlobal.space400),
            progress = 80,
            showProgressText = false
        )
        CustomLinearProgressIndicator(
            modifier = Modifier.padding(PDSGlobal.space400),
            progress = 100,
            showProgressText = false
        )
    }

}
