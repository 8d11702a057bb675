/*
 * Compose header that stacks a centered heading above a smaller store-hours line. The store-hours
 * text and its color travel together in one Pair, so callers choose the color along with the
 * message. A preview function renders it with sample values.
 */
package com.dornerel.coreui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign

import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal

@Composable
fun DeliHeaderComponent(
    headingString: String,
    storeHoursState: Pair<String, TextToken.Color>
) {
    // Items are centered horizontally and spaced by PDSGlobal.space0.
    Column(
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space0, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // maxLines = 1 keeps the header to a single line even when the heading is long.
        PDSHeading(
               text = buildAnnotatedString { append(headingString) },
            size = HeadingToken.Size.XSmall,
            textAlign = TextAlign.Center,
            maxLines = 1
        )

        // The first part of the Pair is the shown text and the second part is its color.
        PDSText(
            text = buildAnnotatedString { append(storeHoursState.first) },
            size = TextToken.Size.Small,
            color = storeHoursState.second
        )
    }
}

@Composable
fun PreviewDeliHeaderComponent() {
    // For example, "Deli open 7am-7pm" is drawn in the Positive color.
    DeliHeaderComponent(
        headingString = "Delivery to 94609",
        storeHoursState = Pair("Deli open 7am-7pm", TextToken.Color.Positive)
    )
}
