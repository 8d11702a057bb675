package com.gg.uma.feature.saveandschedule.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

/**
 * A text of the schedule confirmation sheet; the description is what accessibility reads, which may
 * differ from the displayed text.
 */
@Composable
fun PdsText(
    description: String,
    maxLines: Int,
    text: String,
    fontSize: TextToken.Size,
    textAlign: TextAlign,
    fontWeight: TextToken.Weight,
) {
    PDSText(
        text = text,
        modifier = Modifier.semantics { contentDescription = description },
        size = fontSize,
        textAlign = textAlign,
        maxLines = maxLines,
        weight = fontWeight,
    )
}

/**
 * The scheduled product's image, described by the product title.
 */
@Composable
fun PdsImage(
    imageUrl: String,
    productTitle: String,
) {
    PDSImageContainer(
        source = imageUrl,
        contentDescription = productTitle,
    )
}
