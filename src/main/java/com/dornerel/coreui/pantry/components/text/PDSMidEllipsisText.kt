package com.dornerel.coreui.pantry.components.text

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.em

import com.dornerel.coreui.pantry.theme.FontFamily

import compose.PDSGlobal

import unnamed.TextUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A composable that displays text with a mid-ellipsis effect when the content
 * exceeds the specified maximum lines.
 *
 * This function renders a [Text] composable that automatically adjusts the text content
 * to apply a mid-ellipsis ( "..." ) when the full text cannot be displayed
 * within the specified number of lines. Unlike standard trailing ellipsis, this
 * keeps both the beginning and ending of the text visible.
 * 
 * It can be used like 
 * PDSMidEllipsisText(text, Modifier.testTag("SampleTag"), maxLines = 2)
 *
 * @param label The text string to be displayed with potential mid-ellipsis
 * @param contentDescription accessibility description for the text.
 * @param modifier The [Modifier] to be applied to the text layout
 * @param maxLines The maximum number of lines to display before applying ellipsis
 * @param ellipsisPercentage The percentage of text to show on the start of the mid-ellipsis (0.0-1.0)
 * @param mColor The color of the text.
 * @param mFontSize The font size of the text.
 * @param mFontWeight The font weight of the text.
 * @param mTextAlign The alignment of the text within its container.
 * @param mLineHeight The line height of the text.
 * @param mTextDecoration The text decoration
 *
 */
@Composable
fun PDSMidEllipsisText(
    label: String,
    modifier: Modifier = Modifier,
    maxLines: Int,
    ellipsisPercentage: Float = 0.6f,
    mLineHeight: Double = PDSGlobal.fontLineHeight100,
    mColor: TextToken.Color = TextToken.Color.NeutralHigh,
    mFontSize: TextToken.Size = TextToken.Size.Medium,
    mTextAlign: TextAlign = TextAlign.Start,
    mFontWeight: TextToken.Weight = TextToken.Weight.Regular,
    mTextDecoration: TextDecoration = TextDecoration.None,
    contentDescription: String = "",
) {
    // Keyed on label, so a new label resets the shown text to the full trimmed string before it is
    // measured again.
    val textState: MutableState<String> = remember(label) { mutableStateOf(label.trim()) }
    val scope = rememberCoroutineScope()
    // An empty description falls back to the untrimmed label.
    val contentDes = contentDescription.ifEmpty { label }
    // Screen readers get the full label, or the given description, even when the visible text is
    // shortened.
    val modifier: Modifier = modifier.semantics(mergeDescendants = false) {
        this.contentDescription = contentDes
    }

    val style = LocalTextStyle.current.copy(
        fontSize = mFontSize.size(),
        fontWeight = mFontWeight.weight,
        textAlign = mTextAlign,
        lineHeight = mLineHeight.em,
        color = mColor.color,
        textDecoration = mTextDecoration,
    )

    Text(
        modifier = modifier,
        text = textState.value,
        style = style,
        maxLines = maxLines,
        fontFamily = FontFamily.nunitoSans,
        onTextLayout = { textLayoutResult ->
            scope.launch {
                // The state write runs on the main thread.
                withContext(Dispatchers.Main) {
                    // endIndex is how many characters of the laid-out text fit in maxLines. With a
                    // 100-character label whose third and last line ends at 72, it is 72. It is
                    // capped at label.length so the substring below stays in bounds.
                    val endIndex: Int =
                        if (textLayoutResult.getLineEnd(textLayoutResult.lineCount - 1) > label.length) {
                            label.length
                        } else {
                            label.substring(
                                textLayoutResult.getLineStart(0),
                                textLayoutResult.getLineEnd(textLayoutResult.lineCount - 1),
                            ).length
                        }
                    // The text is rewritten only when it overflows and the label is longer than
                    // what fits. The new text triggers another layout pass, and the rewriting
                    // stops once it fits.
                    if (textLayoutResult.hasVisualOverflow && label.length > endIndex) {

                        textState.value = TextUtils.applyMidEllipsisTrim(label, endIndex, ellipsisPercentage)
                    }
                }
            }
        },
    )
}

@Preview(showBackground = true)
@Composable
fun PDSMidEllipsisTextPreview(@PreviewParameter(LoremIpsum::class) text: String) {
    // Limited to 100 characters so the three-line preview shows the mid-ellipsis.
    PDSMidEllipsisText(
        label = text.take(100),
        maxLines = 3,
    )
}
