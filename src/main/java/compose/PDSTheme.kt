/*
 * Holds fixed design tokens as read-only properties of one Kotlin singleton: colors grouped by
 * background, foreground and outline, their inverse variants, border styles and opacity levels.
 * Colors are built with the Compose Color(Long) constructor, which reads the number as a packed
 * ARGB value. Nothing here chooses between a token and its inverse; callers read whichever
 * property they need.
 */
package compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * As an object, its properties are initialized once, when PDSTheme is first accessed, and then
 * shared by every reader.
 */
object PDSTheme {
    // Background
    val colorBackgroundAccent: Color = Color(4294963425)
    val colorBackgroundBaseline: Color = Color(4294967295)
    val colorBackgroundDisabled: Color = Color(4290953664)
    val colorBackgroundError: Color = Color(4294766832)
    val colorBackgroundInfo: Color = Color(4293653497)
    val colorBackgroundNeutralLow: Color = Color(4293979885)
    val colorBackgroundOverlay: Color = Color(4294967295)
    val colorBackgroundPositive: Color = Color(4293588464)
    /**
     * The same literal appears in colorForegroundPrimary, colorOutlinePrimary and both border
     * style colors; each is a separate value, so editing one leaves the others unchanged.
     */
    val colorBackgroundPrimary: Color = Color(4278207624)
    val colorBackgroundPrimaryHigh: Color = Color(4278396484)
    val colorBackgroundPrimaryLow: Color = Color(4291882742)
    val colorBackgroundPrimarySubtle: Color = Color(4293851900)
    val colorBackgroundRaised: Color = Color(4294967295)
    val colorBackgroundSunken: Color = Color(4294638072)
    val colorBackgroundTransparent: Color = Color(16777215)
    val colorBackgroundWarning: Color = Color(4294833113)

    // Background Inverse
    val colorBackgroundBaselineInverse: Color = Color(4280229406)
    val colorBackgroundErrorInverse: Color = Color(4289724416)
    val colorBackgroundInfoInverse: Color = Color(4281162362)
    val colorBackgroundPositiveInverse: Color = Color(4278477628)
    val colorBackgroundRaisedInverse: Color = Color(4280229406)
    val colorBackgroundWarningInverse: Color = Color(4293836094)

    // Foreground
    val colorForegroundAccent: Color = Color(4285282054)
    val colorForegroundDisabled: Color = Color(4290953664)
    val colorForegroundError: Color = Color(4289724416)
    val colorForegroundInfo: Color = Color(4281162362)
    val colorForegroundNeutralHigh: Color = Color(4280229406)
    val colorForegroundNeutralLow: Color = Color(4285427309)
    val colorForegroundNeutralMedium: Color = Color(4283124553)
    val colorForegroundOnPrimary: Color = Color(4294967295)
    val colorForegroundPositive: Color = Color(4278477628)
    val colorForegroundPrimary: Color = Color(4278207624)
    val colorForegroundWarning: Color = Color(4287653632)

    // Foreground Inverse
    val colorForegroundErrorInverse: Color = Color(4293965237)
    val colorForegroundInfoInverse: Color = Color(4288989666)
    val colorForegroundNeutralHighInverse: Color = Color(4294967295)
    val colorForegroundPositiveInverse: Color = Color(4288139449)
    val colorForegroundWarningInverse: Color = Color(4294631578)

    // Outline
    val colorOutlineAccent: Color = Color(4285282054)
    val colorOutlineDisabled: Color = Color(4290953664)
    val colorOutlineError: Color = Color(4289724416)
    val colorOutlineInfo: Color = Color(4281162362)
    val colorOutlineNeutralHigh: Color = Color(4280229406)
    val colorOutlineNeutralHighInverse: Color = Color(4294967295)
    val colorOutlineNeutralLow: Color = Color(4293256419)
    val colorOutlineNeutralMedium: Color = Color(4285427309)
    val colorOutlinePositive: Color = Color(4278477628)
    val colorOutlinePrimary: Color = Color(4278207624)
    val colorOutlineWarning: Color = Color(4287653632)

    // BorderStyle
    val borderStyleSolidColor: Color = Color(4278207624)
    /**
     * The style is a plain String that nothing in this object checks, so code comparing it must
     * match the exact text.
     */
    val borderStyleSolidStyle: String = "solid"
    /**
     * Dp holds a Float in density-independent pixels; the solid and dashed borders use the same
     * width.
     */
    val borderStyleSolidWidth: Dp = Dp(1.0f)
    val borderStyleDashColor: Color = Color(4278207624)
    val borderStyleDashStyle: String = "dashed"
    val borderStyleDashWidth: Dp = Dp(1.0f)

    // Opacity (0 → 1)
    val opacityDefault: Float = 0.0f
    val opacityDisabled: Float = 0.5f
    val opacityPressed: Float = 0.3f
    val opacityHover: Float = 0.2f
    val opacityOverlayLow: Float = 0.3f
    val opacityOverlayMedium: Float = 0.7f
    val opacityOverlayHigh: Float = 0.8f
}
