package com.dornerel.coreui.pantry.components.inputtext

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal

/**
 * The Inline Alert displays important inline messages to the user.
 *
 * @param text Text for the Inline Alert
 * @param modifier Modifier to apply to this composable
 * @param inlineAlertType Type of [PDSInlineAlert]
 * @param textColor The color of the [PDSInlineAlert] text. Leave as null to use as defined by the [InlineAlertType]
 */
@SuppressLint("SuspiciousModifierThen")
@Composable
fun PDSInlineAlert(
    text: String,
    modifier: Modifier = Modifier,
    inlineAlertType: InlineAlertType = InlineAlertType.Info,
    textColor: TextToken.Color? = null
) {
    // Top alignment keeps the icon beside the first line when the message wraps onto several
    // lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null description marks the icon as decorative for accessibility, leaving the message
        // text to carry the meaning. Its end padding is the only gap between icon and text.
        Icon(
            painter = painterResource(id = inlineAlertType.icon),
            contentDescription = null,
            modifier = Modifier.padding(end = PDSGlobal.space100),
            tint = inlineAlertType.colorToken.color
        )
        // Only the text color can be overridden; the icon tint always follows the alert type.
        PDSText(
            text = text,
            color = textColor ?: inlineAlertType.colorToken,
            size = TextToken.Size.Small,
            weight = TextToken.Weight.Regular
        )
    }
}

/**
 * The Inline Alert displays important inline messages to the user.
 *
 * @param text Annotated string for the Inline Alert
 * @param modifier Modifier to apply to this composable
 * @param inlineAlertType Type of [PDSInlineAlert]
 * @param textColor The color of the [PDSInlineAlert] text. Leave as null to use as defined by the [InlineAlertType]
 */
@Composable
fun PDSInlineAlert(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    inlineAlertType: InlineAlertType = InlineAlertType.Info,
    textColor: TextToken.Color? = null
) {
    // Same layout as the String overload; keep the two in step when changing spacing, alignment or
    // styling.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = inlineAlertType.icon),
            contentDescription = null,
            modifier = Modifier.padding(end = PDSGlobal.space100),
            tint = inlineAlertType.colorToken.color
        )
        PDSText(
            text = text,
            color = textColor ?: inlineAlertType.colorToken,
            size = TextToken.Size.Small,
            weight = TextToken.Weight.Regular
        )
    }
}

/**
 * Preview for [PDSInlineAlert]
 */
@Preview
@Composable
private fun PreviewPDSInlineAlert() {
    // Relies on the default Info type.
    PDSInlineAlert(text = "Info message")
}
