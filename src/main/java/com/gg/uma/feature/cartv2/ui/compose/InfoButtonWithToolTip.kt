/*
 * Draws a speech-bubble tooltip with a close button and a centered info string, plus a preview
 * that shows and dismisses it. The tooltip stacks two layers in a fixed-size Box: a Canvas paints
 * a white rounded callout with a gray outline and a tail on its right side, and a Column lays the
 * close button and text over it. The caller hides the tooltip through onDismiss, as the preview
 * does by flipping a state flag.
 */
package com.gg.uma.feature.cartv2.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dornerel.andztp.R as AndztpR
import com.dornerel.mcommerce.android.R

/**
 * Keeps no visibility state of its own; the close button only calls onDismiss, so the caller must
 * stop composing this to hide it.
 */
@Composable
fun InfoButtonWithToolTip(onDismiss: () -> Unit) {
    // The 260x97 dp size fixes the bubble body; the Canvas and Column below are both stacked
    // inside this area.
    Box(
        modifier = Modifier
            .size(width = 260.dp, height = 97.dp)
            .graphicsLayer()
    ) {
        // Path sizes are raw pixels, not dp. The thick gray stroke is drawn first, then the white
        // fill covers its inner half, then the thin border goes on top, so the gray shows mostly
        // outside the shape's edge.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer()
                .size(width = 400.dp, height = 97.dp),
            onDraw = {
                val width = size.width
                val height = size.height

                val cornerRadius = 20f
                val tailWidth = 30f
                val tailHeight = 50f
                val tailYPosition = height / 2 - tailHeight / 2

                val calloutPath = Path().apply {
                    // Start at top-left corner
                    moveTo(0f, cornerRadius)
                    // Compose measures angles clockwise from 3 o'clock, so a start of 180 with a
                    // 90 sweep rounds the top-left corner from the left edge up to the top edge.
                    arcTo(Rect(0f, 0f, 2 * cornerRadius, 2 * cornerRadius), 180f, 90f, false)

                    // Top edge
                    lineTo(width - cornerRadius, 0f)
                    // Starting at 270 and sweeping 90 rounds the top-right corner down onto the
                    // right edge.
                    arcTo(Rect(width - 2 * cornerRadius, 0f, width, 2 * cornerRadius), 270f, 90f, false)

                    // Right edge and tail
                    lineTo(width, tailYPosition)
                    // The tail is centered on the right edge, and its tip sits 30 px outside the
                    // body. For a height of 200 px, tailYPosition is 75, the tip is at y 100, and
                    // the path returns to the edge at y 125.
                    lineTo(width + tailWidth, tailYPosition + tailHeight / 2)
                    lineTo(width, tailYPosition + tailHeight)
                    // Goes back to the right edge below the tail and continues down to where the
                    // bottom-right corner starts.
                    lineTo(width, height - cornerRadius)
                    // A start of 0 with a 90 sweep rounds the bottom-right corner from the right
                    // edge onto the bottom edge.
                    arcTo(
                        Rect(
                            width - 2 * cornerRadius,
                            height - 2 * cornerRadius,
                            width,
                            height
                        ),
                        0f, 90f, false
                    )

                    // Bottom edge
                    lineTo(cornerRadius, height)
                    // Rounds the bottom-left corner from the bottom edge up to the left edge.
                    arcTo(Rect(0f, height - 2 * cornerRadius, 2 * cornerRadius, height), 90f, 90f, false)

                    // Closes the left edge back to the start point at (0, cornerRadius), which
                    // gives a single closed outline to fill.
                    close()
                }

                // Draw shadow
                drawPath(
                    path = calloutPath,
                    color = Color.Gray.copy(alpha = 1f),
                    style = Stroke(width = 2f * 2)
                )

                // Draw the callout shape
                drawPath(
                    path = calloutPath,
                    color = Color.White,
                )

                // Draw the border
                drawPath(
                    path = calloutPath,
                    color = Color.Gray,
                    style = Stroke(width = 2f)
                )
            }
        )

        // Drawn after the Canvas, so the button and text lie on top of the bubble.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the close button to the right end of this 30 dp top strip.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp), // Fixed height for the Row
                horizontalArrangement = Arrangement.SpaceBetween, // Ensures spacing between spacer and icon
                verticalAlignment = Alignment.Top // Aligns items to the top
            ) {
                // The spacer is only a left-hand placeholder, so SpaceBetween has two children to
                // separate.
                Spacer(
                    modifier = Modifier
                        .height(3.dp)
                )
                // Every tap only forwards to onDismiss.
                IconButton(
                    onClick = onDismiss,
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null
                        )
                    },
                )
            }
            // Text Content
            Text(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.sns_tooltip_info_text),
                textAlign = TextAlign.Center,
                color = Color.Black,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(AndztpR.font.nunito_sans_regular))
            )
        }
    }
}

@Preview
@Composable
fun PreviewTooltip() {
    // remember keeps the flag across recompositions, so a tap stays dismissed.
    var showTooltip by remember { mutableStateOf(true) }
    Box(
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Once onDismiss sets the flag to false, the tooltip leaves composition and nothing can
        // bring it back in this preview.
        if (showTooltip) {
            InfoButtonWithToolTip(
                onDismiss = { showTooltip = false }
            )
        }
    }
}
