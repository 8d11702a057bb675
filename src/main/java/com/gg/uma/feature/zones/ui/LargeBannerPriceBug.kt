/*
 * Draws a circular price badge: a 97dp circle filled with a caller-given ARGB color or a default
 * blue, holding an uppercase header above a price line. PriceBug gets the price line from
 * getPriceAnnotatedStringWithFontSize, which returns the base font size for the dollar digits
 * together with an annotated string in which the "$" sign and the cents are drawn smaller and
 * shifted up. The isThreeDigitPrice flag lowers every size so a longer dollar amount still fits
 * the fixed circle. Screen readers hear only the supplied contentDescription.
 */
package com.gg.uma.feature.zones.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gg.uma.extension.truncate

import com.dornerel.andztp.R

import compose.PDSGlobal
import compose.PDSTheme

import kotlin.Pair

/**
 * The price parts arrive as separate strings, and the header is expected in any case because it is
 * uppercased here.
 */
@Composable
fun PriceBug(
    bgColor: Int? = null,
    priceHeader: String,
    dollarValue: String,
    centsValue: String,
    isThreeDigitPrice: Boolean,
    contentDescription: String
) {
    Box(
        modifier = Modifier
            .size(97.dp)
            .clip(shape = CircleShape)
            .background(
                bgColor?.let {
                    // The Int is read as packed ARGB, which is what the preview produces with
                    // toArgb(). A null bgColor falls back to colorGeneralBlue20.
                    Color(it)
                } ?: PDSGlobal.colorGeneralBlue20
            )
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the children's semantics, so a screen reader
                // announces this one string instead of the header, "$", dollars and cents pieces.
                this.contentDescription = contentDescription
            },
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header is uppercased before truncate(12) is applied. maxLines 1 with an ellipsis
            // and the 15dp height keep it to one short line above the price.
            Text(
                text = priceHeader.uppercase().truncate(12),
                style = TextStyle(
                    color = PDSTheme.colorForegroundNeutralHigh,
                    fontSize = PDSGlobal.fontSize500,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.palmer_lake_regular)),
                    lineHeight = 15.4.sp
                ),
                modifier = Modifier.height(
                    15.dp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The returned size becomes the Text's base fontSize, so it applies to the dollar
            // digits. The smaller spans inside the string override it for "$" and cents.
            val (fontSize, annotatedText) = getPriceAnnotatedStringWithFontSize(
                dollarValue = dollarValue,
                centsValue = centsValue,
                isThreeDigitPrice = isThreeDigitPrice
            )

            Text(
                text = annotatedText,
                style = TextStyle(
                    color = PDSTheme.colorForegroundNeutralHigh,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.poppins_bold)),
                    lineHeight = 43.2.sp
                ),
                fontSize = fontSize,
                maxLines = 1
            )
        }
    }
}

/**
 * For "12", "99" and false, the result is fontSize900 paired with "$1299", where "$" and "99" use
 * fontSize400 and are raised.
 */
fun getPriceAnnotatedStringWithFontSize(
    dollarValue: String,
    centsValue: String,
    isThreeDigitPrice: Boolean,
): Pair<TextUnit, AnnotatedString> {
    // Three-digit prices drop the dollar size from 900 to 600 and the cents size from 400 to 200.
    val dollarFontSize =
        if (isThreeDigitPrice) PDSGlobal.fontSize600 else PDSGlobal.fontSize900
    val centsFontSize =
        if (isThreeDigitPrice) PDSGlobal.fontSize200 else PDSGlobal.fontSize400

    // One style serves both "$" and the cents, so they share the cents size and the 0.3 upward
    // baseline shift.
    val dollarSmallStyle =
        SpanStyle(
            color = PDSTheme.colorForegroundNeutralHigh,
            fontSize = centsFontSize,
            baselineShift = BaselineShift(0.3f)
        )

    val annotatedText = buildAnnotatedString {
        withStyle(dollarSmallStyle) { append("$") }
        // No decimal point is inserted; the cents follow the dollars directly and are set apart
        // only by size and shift.
        append(dollarValue)
        withStyle(dollarSmallStyle) { append(centsValue) }
    }
    return dollarFontSize to annotatedText
}
@PreviewLightDark
@Preview
@Composable
private fun PriceBugPreview() {
    // The preview uses a two-digit price, so it shows the larger size pair.
    PriceBug(
        bgColor = colorResource(com.obrelia.sdk.R.color.colorPrimary).toArgb(),
        priceHeader = "starting at",
        dollarValue = "12",
        centsValue = "99",
        isThreeDigitPrice = false,
        contentDescription = "Price Bug"
    )
}
