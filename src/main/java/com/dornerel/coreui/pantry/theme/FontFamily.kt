/*
 * Builds two Compose font families in which each weight pairs a downloadable Google font with a
 * device sans-serif font of the same weight. For a given weight, Compose tries the fonts in list
 * order. The downloadable font is tried first, and the device font is used if the download fails
 * or is not yet available.
 */
package com.dornerel.coreui.pantry.theme

import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.googlefonts.Font

object FontFamily {
    /**
     * Covers the Normal, Medium, SemiBold and Bold weights, each with its own fallback entry.
     */
    val poppins =
        androidx.compose.ui.text.font.FontFamily(
            Font(googleFont = poppinsFont, fontProvider = provider, weight = FontWeight.Normal),
            Font(DeviceFontFamilyName(fallbackFont), FontWeight.Normal),
            Font(googleFont = poppinsFont, fontProvider = provider, weight = FontWeight.Medium),
            Font(DeviceFontFamilyName(fallbackFont), FontWeight.Medium),
            Font(googleFont = poppinsFont, fontProvider = provider, weight = FontWeight.SemiBold),
            Font(DeviceFontFamilyName(fallbackFont), FontWeight.SemiBold),
            Font(googleFont = poppinsFont, fontProvider = provider, weight = FontWeight.Bold),
            Font(DeviceFontFamilyName(fallbackFont), FontWeight.Bold)
        )
    /**
     * Has no Medium entries, so a Medium request resolves to another weight through Compose's font
     * matching.
     */
    val nunitoSans =
        androidx.compose.ui.text.font.FontFamily(
            Font(googleFont = nunitoSansFont, fontProvider = provider, weight = FontWeight.Normal),
            Font(DeviceFontFamilyName(fallbackFont), FontWeight.Normal),
            Font(googleFont = nunitoSansFont, fontProvider = provider, weight = FontWeight.SemiBold),
            Font(DeviceFontFamilyName(fallbackFont), FontWeight.SemiBold),
            Font(googleFont = nunitoSansFont, fontProvider = provider, weight = FontWeight.Bold),
            Font(DeviceFontFamilyName(fallbackFont), FontWeight.Bold)
        )
}
