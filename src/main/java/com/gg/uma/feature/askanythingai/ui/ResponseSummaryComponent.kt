/*
 * Shows an AI response summary as a full-width row: a fixed icon on the left and one styled text
 * block on the right. The text block joins an optional header and a body, capitalizing the first
 * character of each and putting a blank line between them. A preview renders the component with
 * sample strings.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

/**
 * The header defaults to empty, so callers that pass only the body get body text alone. The
 * caller's modifier comes before the width and padding added here.
 */
@Composable
fun ResponseSummaryComponent(
    modifier: Modifier = Modifier, summaryHeader: String = "", summaryText: String
) {
    // Padding is applied twice: first horizontal space400, then an extra top space400 inside it.
    // The row therefore has top inset but no bottom inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400, vertical = 0.dp)
            .padding(top = PDSGlobal.space400),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding is applied before size, so the icon stays sizeWidth200 and its outer footprint
        // grows by the small top and end padding.
        Image(
            painter = painterResource(R.drawable.ai_mark_circle),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 0.dp, top = PDSGlobal.space50, end = PDSGlobal.space200, bottom = 0.dp)
                .size(PDSGlobal.sizeWidth200)
        )

        // Main Text
        PDSText(
            text = buildAnnotatedString {
                // A single span style wraps both parts, so the header and body share one color,
                // size, weight and font family.
                withStyle(
                    SpanStyle(
                        color = color2A2928,
                        fontSize = PDSGlobal.fontSize200,
                        fontWeight = FontWeight(PDSGlobal.fontWeight400),
                        fontFamily = FontFamily.nunitoSans
                    )
                ) {
                    // For example, header "tips" and text "use x" produce "Tips\n\nUse x". With an
                    // empty header, no blank lines are added and the body starts at the top.
                    if (summaryHeader.isNotEmpty()) {
                        append(summaryHeader.replaceFirstChar { it.uppercase() })
                        append("\n")
                        append("\n")
                    }
                    // If both strings are empty, the text is empty, but the row and icon still
                    // render.
                    if (summaryText.isNotEmpty()) {
                        append(summaryText.replaceFirstChar { it.uppercase() })
                    }
                }
            }, modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Both strings are non-empty, so the preview shows the header branch, the blank-line separator and
 * wrapping of long text.
 */
@SdePreview
@Composable
fun ResponseSummaryComponentPreview() {
    ResponseSummaryComponent(
        summaryHeader = "Header Lorum ipsum set expectations with users about our criteria Lorum ipsum",
        summaryText = "Lorum ipsum set expectations with users about our criteria Lorum ipsum dolor sit amet. Lorum ipsum dolor more placeholder text"
    )
}
