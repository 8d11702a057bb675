/*
 * Draws a clickable text label whose glyphs and rounded outline are painted with the same diagonal
 * three-stop gradient. The preview shows it with only a label, inside a MaterialTheme.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.dornerel.coreui.pantry.theme.FontFamily

import compose.PDSGlobal

/**
 * These three colors are the gradient stops at 0, 0.5 and 1.0 of the brush below.
 */
private val GradientColorStart = Color(0xFFA50B4F)
private val GradientColorMid = Color(0xFFA92696)
private val GradientColorEnd = Color(0xFFEA1B00)

@Composable
fun GradientTextButton(
    text: String,
    cornerRadius: Dp = PDSGlobal.borderRadius1000,
    borderWidth: Dp = PDSGlobal.borderWidth150,
    contentPadding: PaddingValues =  PaddingValues(
        horizontal = PDSGlobal.space400
    ),
    onClick: (() -> Unit)? = null
) {
    // The start and end offsets are fixed pixel coordinates, not taken from the label's measured
    // size. On a label wider or taller than about 400 pixels, the area past the end point keeps
    // the end color under the default clamp tile mode.
    val gradientBrush = Brush.linearGradient(
        0.0f to GradientColorStart,
        0.5f to GradientColorMid,
        1.0f to GradientColorEnd,
        start = Offset(0f, 100f),
        end = Offset(400f, 400f)
    )

    // Modifier order matters here. The first padding sits outside the border as a margin.
    // contentPadding sits inside the border. The fixed height, with wrapContentHeight, centers the
    // text vertically inside the pill. Because clickable comes after wrapContentHeight, it covers
    // only the text's own bounds.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space300)
            .border(
                BorderStroke(
                    width = borderWidth,
                    brush = gradientBrush
                ),
                shape = RoundedCornerShape(cornerRadius),
            )
            .padding(contentPadding)
            .height(PDSGlobal.sizeHeight800)
            .wrapContentHeight(Alignment.CenterVertically)
            .clickable {
                // With a null onClick the label stays clickable and shows the press feedback, but
                // nothing runs.
                onClick?.invoke()
            },
        style = TextStyle(
            brush = gradientBrush,
            fontSize = PDSGlobal.fontSize300,
            fontWeight = FontWeight(PDSGlobal.fontWeight600),
            fontFamily = FontFamily.nunitoSans,
            lineHeight = 23.2.sp
        )
    )
}

@VisiblePreviewsFullPage
@Composable
fun GradientTextButtonPreview() {
    MaterialTheme {
        GradientTextButton("Ask any thing and more!")
    }
}
