/*
 * Builds deprecated Compose text styles whose font size and line height are each shifted by a
 * fixed sp step picked from the current font scale. Each style getter sends its size and line
 * height through updateFontSizeAndLineHeightOnTheBasisOfFontScale, which chooses the step by
 * comparing fontScale with the FontScaleCategory bounds. nonScaledSp then divides out the system
 * scale, so the step is the only enlargement. The global needToScale flag, read on every call, can
 * switch the step choice off.
 */
package com.dornerel.coreui.pantry.theme.legacy

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.coreui.pantry.theme.FontScaleCategory
import com.dornerel.coreui.pantry.theme.fontScale

import compose.PDSGlobal

/**
 * Legacy typography tokens.
 * Use FontSize for v2 tokens and dynamic font support.
 */
@Deprecated(
    "Legacy typography tokens. Use FontSize for v2 tokens and dynamic font support"
)
/**
 * The getter is composable, so it builds a new TextStyle on each read and has to be read during
 * composition. Size and line height get the same additive step, so their ratio changes from band
 * to band.
 */
val h1: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = updateFontSizeAndLineHeightOnTheBasisOfFontScale(PDSGlobal.fontSize500),
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.poppins,
        lineHeight = updateFontSizeAndLineHeightOnTheBasisOfFontScale(18.8.sp),
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )

@Deprecated(
    "Legacy typography tokens. Use FontSize for v2 tokens and dynamic font support"
)
val h2: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = updateFontSizeAndLineHeightOnTheBasisOfFontScale(PDSGlobal.fontSize400),
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.poppins,
        lineHeight = updateFontSizeAndLineHeightOnTheBasisOfFontScale(24.0.sp),
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )

@Deprecated(
    "Legacy typography tokens. Use FontSize for v2 tokens and dynamic font support"
)
val h3: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = updateFontSizeAndLineHeightOnTheBasisOfFontScale(PDSGlobal.fontSize300),
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.poppins,
        lineHeight = updateFontSizeAndLineHeightOnTheBasisOfFontScale(20.0.sp),
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )

@Deprecated(
    "Legacy typography tokens. Use FontSize for v2 tokens and dynamic font support"
)
/**
 * The line height comes from a font size token, so it is stepped exactly like a size.
 */
val h5: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = updateFontSizeAndLineHeightOnTheBasisOfFontScale(PDSGlobal.fontSize100),
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily.nunitoSans,
        lineHeight = updateFontSizeAndLineHeightOnTheBasisOfFontScale(PDSGlobal.fontSize300),
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )

@Deprecated(
    "Legacy typography tokens. Use FontSize for v2 tokens and dynamic font support"
)
val body14Link: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = updateFontSizeAndLineHeightOnTheBasisOfFontScale(PDSGlobal.fontSize200),
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily.nunitoSans,
        textDecoration = TextDecoration.Underline,
        lineHeight = updateFontSizeAndLineHeightOnTheBasisOfFontScale(20.0.sp),
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )

@Deprecated(
    "Legacy typography tokens. Use FontSize for v2 tokens and dynamic font support"
)
val body12: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = updateFontSizeAndLineHeightOnTheBasisOfFontScale(PDSGlobal.fontSize100),
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.nunitoSans,
        lineHeight = updateFontSizeAndLineHeightOnTheBasisOfFontScale(PDSGlobal.fontSize300),
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )

@Deprecated(
    "Legacy typography tokens. Use FontSize for v2 tokens and dynamic font support"
)
/**
 * Shared by every style here. When false, the function treats the scale as 1f. It is a plain var
 * and not Compose state, so changing it does not by itself recompose readers.
 */
var needToScale = true

@Composable
@Deprecated(
    "Legacy typography tokens. Use FontSize for v2 tokens and dynamic font support"
)
/**
 * Returns the input value plus a band offset between -2 and +6, converted through nonScaledSp.
 * Both sizes and line heights go through it.
 */
fun updateFontSizeAndLineHeightOnTheBasisOfFontScale(fontSizeAndLineHeight: TextUnit): TextUnit {

    // The scale chosen here drives only the band choice. nonScaledSp still divides by the
    // density's own font scale.
    val fontScale = if (!needToScale) 1f else fontScale

    return when {
        // For example, 24.0.sp in the SMALL to MEDIUM band becomes 23, and in the LARGE to XLARGE
        // band it becomes 26, before nonScaledSp.
        fontScale < FontScaleCategory.SMALL.scale -> {
            fontSizeAndLineHeight.value.minus(2).nonScaledSp
        }

        fontScale >= FontScaleCategory.SMALL.scale && fontScale < FontScaleCategory.MEDIUM.scale -> {
            fontSizeAndLineHeight.value.minus(1).nonScaledSp
        }

        fontScale >= FontScaleCategory.MEDIUM.scale && fontScale < FontScaleCategory.LARGE.scale -> {
            fontSizeAndLineHeight.value.plus(0).nonScaledSp
        }

        fontScale >= FontScaleCategory.LARGE.scale && fontScale < FontScaleCategory.XLARGE.scale -> {
            fontSizeAndLineHeight.value.plus(2).nonScaledSp
        }

        // Only a scale exactly equal to XLARGE gets +4. Any value that fails every earlier test
        // falls to +6.
        fontScale == FontScaleCategory.XLARGE.scale -> {
            fontSizeAndLineHeight.value.plus(4).nonScaledSp
        }

        else -> {
            /* case where fontScale > FontScaleCategory.XLARGE.scale */
            fontSizeAndLineHeight.value.plus(6).nonScaledSp
        }
    }
}

// Divides out the system font scale so the resulting sp is not scaled again.
private val Float.nonScaledSp: TextUnit
    /**
     * For example, 26f with a density fontScale of 1.3 gives 20.0.sp. After the system scale is
     * applied again, it renders like 26sp at scale 1.
     */
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp
