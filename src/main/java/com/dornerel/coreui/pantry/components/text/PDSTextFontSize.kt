package com.dornerel.coreui.pantry.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

import com.dornerel.coreui.pantry.components.text.TextToken.Color
import com.dornerel.coreui.pantry.components.text.TextToken.Size
import com.dornerel.coreui.pantry.components.text.TextToken.Weight

/**
 * The text component at a font size of the caller's own instead of the one of its size token, as
 * some banners set it; colour, weight and alignment come from the tokens as usual.
 */
@Composable
fun PDSText(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = Color.NeutralHigh,
    size: Size = Size.Medium,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    weight: Weight = Weight.Regular,
    fontSize: TextUnit,
) {
    // The font size is laid over the whole text as a span, which the annotated form keeps.
    PDSText(
        text = buildAnnotatedString {
            withStyle(SpanStyle(fontSize = fontSize)) {
                append(text.orEmpty())
            }
        },
        modifier = modifier,
        color = color,
        size = size,
        textAlign = textAlign,
        maxLines = maxLines,
        weight = weight
    )
}
