// Stand-in for the Font function of compose ui-text-google-fonts
// (androidx.compose.ui:ui-text-google-fonts), which the registry does not serve: no font is
// downloaded, so the font falls back to the device's default family at the asked weight and style.
package androidx.compose.ui.text.googlefonts

import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

private const val DEFAULT_FAMILY = "sans-serif"

fun Font(
    googleFont: GoogleFont,
    fontProvider: GoogleFont.Provider,
    weight: FontWeight = FontWeight.W400,
    style: FontStyle = FontStyle.Normal,
): Font = Font(DeviceFontFamilyName(DEFAULT_FAMILY), weight, style)
