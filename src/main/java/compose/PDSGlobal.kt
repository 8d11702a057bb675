/*
 * Holds the design system's fixed tokens for Compose UI as read-only values on one singleton:
 * opacity fractions, dp spacing and size ladders, easing control points, animation timings, packed
 * ARGB colors, border widths and radii, font sizes, weights and names, and drop-shadow parameters.
 * Nothing here computes or changes a value, and callers read a token by its name. The numeric
 * suffix orders the steps inside a group rather than giving the value: space1300 is 56dp and
 * sizeHeight1300 is 80dp. Equal suffixes in different groups do not share values, so a token must
 * come from the group meant for its use. The only member that does work is Icon.ic_close, a
 * composable getter that has to be read inside a composition.
 */
package compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.vectorResource

/**
 * Kotlin creates this object once, on first access, and every property is a val fixed at that
 * point, so the tokens need no setup and read the same from any thread. Dp, TextUnit and Color
 * values cannot be const val, which Kotlin allows only for primitives and String, so each read
 * goes through a property getter.
 */
object PDSGlobal {
    /**
     * Each opacity is its suffix divided by 1000, a fraction in 0..1 that can go into an alpha
     * argument such as Color.copy(alpha = ...): opacity50 is 50/1000 = 0.05 and opacity700 is 0.7.
     */
    val opacity50: Float = 0.05f
    val opacity100: Float = 0.1f
    val opacity200: Float = 0.2f
    val opacity300: Float = 0.3f
    val opacity400: Float = 0.4f
    val opacity500: Float = 0.5f
    val opacity600: Float = 0.6f
    val opacity700: Float = 0.7f
    val opacity800: Float = 0.8f
    val opacity900: Float = 0.9f
    val opacity1000: Float = 1.0f
    /**
     * opacity0 comes after opacity1000 in the source but keeps the same rule, 0/1000 = 0;
     * declaration order has no effect on lookups by name.
     */
    val opacity0: Float = 0.0f

    /**
     * From space50 to space1200 each value is the suffix divided by 25, in dp: space50 = 2dp,
     * space400 = 400/25 = 16dp, space1200 = 48dp. Past that the steps widen with no formula (56,
     * 64, 72, 80, 96, 104, 128, 140, 160, 176), so a new token in that range needs its value
     * written out, not derived.
     */
    val space0: Dp = 0.0.dp
    val space50: Dp = 2.0.dp
    val space100: Dp = 4.0.dp
    val space200: Dp = 8.0.dp
    val space300: Dp = 12.0.dp
    val space400: Dp = 16.0.dp
    val space500: Dp = 20.0.dp
    val space600: Dp = 24.0.dp
    val space700: Dp = 28.0.dp
    val space800: Dp = 32.0.dp
    val space900: Dp = 36.0.dp
    val space1000: Dp = 40.0.dp
    val space1100: Dp = 44.0.dp
    val space1200: Dp = 48.0.dp
    /**
     * The linear rule ends here: 1300/25 would be 52dp, but the value is 56dp.
     */
    val space1300: Dp = 56.0.dp
    val space1400: Dp = 64.0.dp
    val space1500: Dp = 72.0.dp
    val space1600: Dp = 80.0.dp
    val space1700: Dp = 96.0.dp
    val space1800: Dp = 104.0.dp
    val space1900: Dp = 128.0.dp
    val space2000: Dp = 140.0.dp
    val space2100: Dp = 160.0.dp
    val space2200: Dp = 176.0.dp
    /**
     * The height ladder starts below 50 with sizeHeight20 (2dp) and sizeHeight40 (4dp). From
     * sizeHeight50 through sizeHeight2300 each entry has the same value as the sizeWidth entry
     * with the same suffix, including the 1750 step at 148dp. Its values differ from space at
     * equal suffixes: sizeHeight100 is 12dp while space100 is 4dp.
     */
    val sizeHeight20: Dp = 2.0.dp
    val sizeHeight40: Dp = 4.0.dp
    val sizeHeight50: Dp = 8.0.dp
    val sizeHeight100: Dp = 12.0.dp
    val sizeHeight200: Dp = 16.0.dp
    val sizeHeight300: Dp = 20.0.dp
    val sizeHeight400: Dp = 24.0.dp
    val sizeHeight500: Dp = 28.0.dp
    val sizeHeight600: Dp = 32.0.dp
    val sizeHeight700: Dp = 36.0.dp
    val sizeHeight800: Dp = 40.0.dp
    /**
     * The ladder skips 44dp, going from sizeHeight800 (40dp) to 48dp here; the MaxH and MinH
     * ladders do have a 44dp step at 900.
     */
    val sizeHeight900: Dp = 48.0.dp
    val sizeHeight1000: Dp = 56.0.dp
    val sizeHeight1100: Dp = 64.0.dp
    val sizeHeight1200: Dp = 72.0.dp
    val sizeHeight1300: Dp = 80.0.dp
    val sizeHeight1400: Dp = 96.0.dp
    val sizeHeight1500: Dp = 104.0.dp
    val sizeHeight1600: Dp = 128.0.dp
    val sizeHeight1700: Dp = 140.0.dp
    val sizeHeight1750: Dp = 148.0.dp
    val sizeHeight1800: Dp = 160.0.dp
    val sizeHeight1900: Dp = 176.0.dp
    val sizeHeight2000: Dp = 192.0.dp
    val sizeHeight2100: Dp = 224.0.dp
    val sizeHeight2200: Dp = 260.0.dp
    val sizeHeight2300: Dp = 296.0.dp
    /**
     * MaxH and MinH run step for step with the same values, from 12dp at 100 to 680dp at 3000, so
     * if a MinH and a MaxH with one suffix are used together as minimum and maximum, they pin a
     * single height. They match sizeHeight only up to the 800 step: at 900 MaxH is 44dp against
     * sizeHeight's 48dp, and at 2300 it is 256dp against 296dp.
     */
    val sizeHeightMaxH100: Dp = 12.0.dp
    val sizeHeightMaxH200: Dp = 16.0.dp
    val sizeHeightMaxH300: Dp = 20.0.dp
    val sizeHeightMaxH400: Dp = 24.0.dp
    val sizeHeightMaxH500: Dp = 28.0.dp
    val sizeHeightMaxH600: Dp = 32.0.dp
    val sizeHeightMaxH700: Dp = 36.0.dp
    val sizeHeightMaxH800: Dp = 40.0.dp
    val sizeHeightMaxH900: Dp = 44.0.dp
    val sizeHeightMaxH1000: Dp = 48.0.dp
    val sizeHeightMaxH1100: Dp = 56.0.dp
    val sizeHeightMaxH1200: Dp = 64.0.dp
    val sizeHeightMaxH1300: Dp = 72.0.dp
    val sizeHeightMaxH1400: Dp = 80.0.dp
    val sizeHeightMaxH1500: Dp = 96.0.dp
    val sizeHeightMaxH1600: Dp = 104.0.dp
    val sizeHeightMaxH1700: Dp = 128.0.dp
    val sizeHeightMaxH1800: Dp = 140.0.dp
    val sizeHeightMaxH1900: Dp = 160.0.dp
    val sizeHeightMaxH2000: Dp = 176.0.dp
    val sizeHeightMaxH2100: Dp = 192.0.dp
    val sizeHeightMaxH2200: Dp = 224.0.dp
    val sizeHeightMaxH2300: Dp = 256.0.dp
    val sizeHeightMaxH2400: Dp = 280.0.dp
    val sizeHeightMaxH2500: Dp = 304.0.dp
    val sizeHeightMaxH2600: Dp = 320.0.dp
    val sizeHeightMaxH2700: Dp = 360.0.dp
    val sizeHeightMaxH2800: Dp = 480.0.dp
    val sizeHeightMaxH2900: Dp = 640.0.dp
    val sizeHeightMaxH3000: Dp = 680.0.dp
    /**
     * Each value equals the MaxH entry with the same suffix; changing one without the other makes
     * that pair's minimum and maximum differ.
     */
    val sizeHeightMinH100: Dp = 12.0.dp
    val sizeHeightMinH200: Dp = 16.0.dp
    val sizeHeightMinH300: Dp = 20.0.dp
    val sizeHeightMinH400: Dp = 24.0.dp
    val sizeHeightMinH500: Dp = 28.0.dp
    val sizeHeightMinH600: Dp = 32.0.dp
    val sizeHeightMinH700: Dp = 36.0.dp
    val sizeHeightMinH800: Dp = 40.0.dp
    val sizeHeightMinH900: Dp = 44.0.dp
    val sizeHeightMinH1000: Dp = 48.0.dp
    val sizeHeightMinH1100: Dp = 56.0.dp
    val sizeHeightMinH1200: Dp = 64.0.dp
    val sizeHeightMinH1300: Dp = 72.0.dp
    val sizeHeightMinH1400: Dp = 80.0.dp
    val sizeHeightMinH1500: Dp = 96.0.dp
    val sizeHeightMinH1600: Dp = 104.0.dp
    val sizeHeightMinH1700: Dp = 128.0.dp
    val sizeHeightMinH1800: Dp = 140.0.dp
    val sizeHeightMinH1900: Dp = 160.0.dp
    val sizeHeightMinH2000: Dp = 176.0.dp
    val sizeHeightMinH2100: Dp = 192.0.dp
    val sizeHeightMinH2200: Dp = 224.0.dp
    val sizeHeightMinH2300: Dp = 256.0.dp
    val sizeHeightMinH2400: Dp = 280.0.dp
    val sizeHeightMinH2500: Dp = 304.0.dp
    val sizeHeightMinH2600: Dp = 320.0.dp
    val sizeHeightMinH2700: Dp = 360.0.dp
    val sizeHeightMinH2800: Dp = 480.0.dp
    val sizeHeightMinH2900: Dp = 640.0.dp
    val sizeHeightMinH3000: Dp = 680.0.dp
    /**
     * The width ladder has no entries below 50 and otherwise mirrors sizeHeight value for value,
     * from 8dp at 50 to 296dp at 2300, so for any suffix from 50 upward sizeWidthN and sizeHeightN
     * give a square.
     */
    val sizeWidth50: Dp = 8.0.dp
    val sizeWidth100: Dp = 12.0.dp
    val sizeWidth200: Dp = 16.0.dp
    val sizeWidth300: Dp = 20.0.dp
    val sizeWidth400: Dp = 24.0.dp
    val sizeWidth500: Dp = 28.0.dp
    val sizeWidth600: Dp = 32.0.dp
    val sizeWidth700: Dp = 36.0.dp
    val sizeWidth800: Dp = 40.0.dp
    val sizeWidth900: Dp = 48.0.dp
    val sizeWidth1000: Dp = 56.0.dp
    val sizeWidth1100: Dp = 64.0.dp
    val sizeWidth1200: Dp = 72.0.dp
    val sizeWidth1300: Dp = 80.0.dp
    val sizeWidth1400: Dp = 96.0.dp
    val sizeWidth1500: Dp = 104.0.dp
    val sizeWidth1600: Dp = 128.0.dp
    val sizeWidth1700: Dp = 140.0.dp
    val sizeWidth1750: Dp = 148.0.dp
    val sizeWidth1800: Dp = 160.0.dp
    val sizeWidth1900: Dp = 176.0.dp
    val sizeWidth2000: Dp = 192.0.dp
    val sizeWidth2100: Dp = 224.0.dp
    val sizeWidth2200: Dp = 260.0.dp
    val sizeWidth2300: Dp = 296.0.dp
    /**
     * MaxW and MinW agree for most suffixes but not all: at 1400 MaxW is 144dp against MinW's
     * 140dp, at 1900 it is 256dp against 260dp, and at 2000 it is 280dp against 296dp. Both start
     * at 100 with 24dp, a value sizeWidth reaches only at its 400 step, and both end at 1024dp at
     * 2700.
     */
    val sizeWidthMaxW100: Dp = 24.0.dp
    val sizeWidthMaxW200: Dp = 28.0.dp
    val sizeWidthMaxW300: Dp = 32.0.dp
    val sizeWidthMaxW400: Dp = 36.0.dp
    val sizeWidthMaxW500: Dp = 40.0.dp
    val sizeWidthMaxW600: Dp = 48.0.dp
    val sizeWidthMaxW700: Dp = 56.0.dp
    val sizeWidthMaxW800: Dp = 64.0.dp
    val sizeWidthMaxW900: Dp = 72.0.dp
    val sizeWidthMaxW1000: Dp = 80.0.dp
    val sizeWidthMaxW1100: Dp = 96.0.dp
    val sizeWidthMaxW1200: Dp = 104.0.dp
    val sizeWidthMaxW1300: Dp = 128.0.dp
    val sizeWidthMaxW1400: Dp = 144.0.dp
    val sizeWidthMaxW1500: Dp = 160.0.dp
    val sizeWidthMaxW1600: Dp = 176.0.dp
    val sizeWidthMaxW1700: Dp = 192.0.dp
    val sizeWidthMaxW1800: Dp = 224.0.dp
    val sizeWidthMaxW1900: Dp = 256.0.dp
    val sizeWidthMaxW2000: Dp = 280.0.dp
    val sizeWidthMaxW2100: Dp = 304.0.dp
    val sizeWidthMaxW2150: Dp = 320.0.dp
    val sizeWidthMaxW2200: Dp = 360.0.dp
    val sizeWidthMaxW2300: Dp = 480.0.dp
    val sizeWidthMaxW2400: Dp = 640.0.dp
    val sizeWidthMaxW2500: Dp = 680.0.dp
    val sizeWidthMaxW2600: Dp = 768.0.dp
    val sizeWidthMaxW2700: Dp = 1024.0.dp
    /**
     * Only MinW has steps below 100: 20, 40, 60 and 80 at 8, 12, 16 and 20dp, each 4dp apart,
     * leading into MinW100 at 24dp.
     */
    val sizeWidthMinW20: Dp = 8.0.dp
    val sizeWidthMinW40: Dp = 12.0.dp
    val sizeWidthMinW60: Dp = 16.0.dp
    val sizeWidthMinW80: Dp = 20.0.dp
    val sizeWidthMinW100: Dp = 24.0.dp
    val sizeWidthMinW200: Dp = 28.0.dp
    val sizeWidthMinW300: Dp = 32.0.dp
    val sizeWidthMinW400: Dp = 36.0.dp
    val sizeWidthMinW500: Dp = 40.0.dp
    val sizeWidthMinW600: Dp = 48.0.dp
    val sizeWidthMinW700: Dp = 56.0.dp
    val sizeWidthMinW800: Dp = 64.0.dp
    val sizeWidthMinW900: Dp = 72.0.dp
    val sizeWidthMinW1000: Dp = 80.0.dp
    val sizeWidthMinW1100: Dp = 96.0.dp
    val sizeWidthMinW1200: Dp = 104.0.dp
    val sizeWidthMinW1300: Dp = 128.0.dp
    val sizeWidthMinW1400: Dp = 140.0.dp
    val sizeWidthMinW1500: Dp = 160.0.dp
    val sizeWidthMinW1600: Dp = 176.0.dp
    val sizeWidthMinW1700: Dp = 192.0.dp
    val sizeWidthMinW1800: Dp = 224.0.dp
    val sizeWidthMinW1900: Dp = 260.0.dp
    val sizeWidthMinW2000: Dp = 296.0.dp
    val sizeWidthMinW2100: Dp = 304.0.dp
    val sizeWidthMinW2150: Dp = 320.0.dp
    val sizeWidthMinW2200: Dp = 360.0.dp
    val sizeWidthMinW2300: Dp = 480.0.dp
    val sizeWidthMinW2400: Dp = 640.0.dp
    val sizeWidthMinW2500: Dp = 680.0.dp
    val sizeWidthMinW2600: Dp = 768.0.dp
    val sizeWidthMinW2700: Dp = 1024.0.dp
    /**
     * Each easing is four Floats, P1 (x, y) and P2 (x, y), the inner control points of a cubic
     * Bézier curve from (0, 0) to (1, 1); Compose's CubicBezierEasing takes them in the order P1X,
     * P1Y, P2X, P2Y. For accelerate both control points keep y at or below 0.18 while x reaches
     * 0.7, so the output stays low early and rises late.
     */
    val animationEasingAccelerateP1X: Float = 0.7f
    val animationEasingAccelerateP1Y: Float = 0.0f
    val animationEasingAccelerateP2X: Float = 0.7f
    val animationEasingAccelerateP2Y: Float = 0.18f
    /**
     * Decelerate is the reverse: both control points sit at x = 0.1 with y at 0.8 and 1.0, so most
     * of the change in output happens near the start.
     */
    val animationEasingDecelerateP1X: Float = 0.1f
    val animationEasingDecelerateP1Y: Float = 0.8f
    val animationEasingDecelerateP2X: Float = 0.1f
    val animationEasingDecelerateP2Y: Float = 1.0f
    /**
     * Standard puts one point near each end, (0.4, 0.03) and then (0.3, 0.96), which gives a slow
     * start, a fast middle and a slow finish.
     */
    val animationEasingStandardP1X: Float = 0.4f
    val animationEasingStandardP1Y: Float = 0.03f
    val animationEasingStandardP2X: Float = 0.3f
    val animationEasingStandardP2Y: Float = 0.96f
    /**
     * Durations are bare Ints whose suffix equals the value, 100 to 500 in steps of 50 and then
     * 600. No unit is attached, so the caller decides how to read them, for example as the
     * millisecond Int arguments of tween.
     */
    val animationDuration100: Int = 100
    val animationDuration150: Int = 150
    val animationDuration200: Int = 200
    val animationDuration250: Int = 250
    val animationDuration300: Int = 300
    val animationDuration350: Int = 350
    val animationDuration400: Int = 400
    val animationDuration450: Int = 450
    val animationDuration500: Int = 500
    val animationDuration600: Int = 600
    /**
     * Delays keep the same suffix-equals-value rule, from 0 to 8000, with widening gaps: 100 to
     * 500 in steps of 50, then 600, 800 and 1000, then steps of 500 up to 4000 and steps of 1000
     * up to 8000.
     */
    val animationDelay0: Int = 0
    val animationDelay100: Int = 100
    val animationDelay150: Int = 150
    val animationDelay200: Int = 200
    val animationDelay250: Int = 250
    val animationDelay300: Int = 300
    val animationDelay350: Int = 350
    val animationDelay400: Int = 400
    val animationDelay450: Int = 450
    val animationDelay500: Int = 500
    val animationDelay600: Int = 600
    val animationDelay800: Int = 800
    val animationDelay1000: Int = 1000
    val animationDelay1500: Int = 1500
    val animationDelay2000: Int = 2000
    val animationDelay2500: Int = 2500
    val animationDelay3000: Int = 3000
    val animationDelay3500: Int = 3500
    val animationDelay4000: Int = 4000
    val animationDelay5000: Int = 5000
    val animationDelay6000: Int = 6000
    val animationDelay7000: Int = 7000
    val animationDelay8000: Int = 8000
    /**
     * Scale tokens are the suffix divided by 100, so animationScale20 is 0.2 and animationScale100
     * is 1.0, which leaves the size unchanged when used as a scale factor.
     */
    val animationScale20: Float = 0.2f
    val animationScale30: Float = 0.3f
    val animationScale40: Float = 0.4f
    val animationScale50: Float = 0.5f
    val animationScale60: Float = 0.6f
    val animationScale70: Float = 0.7f
    val animationScale80: Float = 0.8f
    val animationScale90: Float = 0.9f
    val animationScale100: Float = 1.0f
    /**
     * Slide tokens use the same divide-by-100 rule (animationSlide50 = 0.5). They are fractions
     * with no distance attached, so the caller multiplies them by whatever length the slide
     * covers.
     */
    val animationSlide20: Float = 0.2f
    val animationSlide30: Float = 0.3f
    val animationSlide40: Float = 0.4f
    val animationSlide50: Float = 0.5f
    val animationSlide60: Float = 0.6f
    val animationSlide70: Float = 0.7f
    val animationSlide80: Float = 0.8f
    val animationSlide90: Float = 0.9f
    val animationSlide100: Float = 1.0f
    /**
     * Color(Long) reads its argument as a packed 0xAARRGGBB number with alpha in the top byte.
     * Every palette entry apart from the BlackA and WhiteA ones is at least 4278190080
     * (0xFF000000), so its alpha byte is 255 and the color is opaque; a translucent version comes
     * from applying an opacity token, for example colorGeneralRed50.copy(alpha = opacity500).
     */
    val colorGeneralRed10: Color = Color(4294766832L)
    val colorGeneralRed20: Color = Color(4294433498L)
    val colorGeneralRed30: Color = Color(4293965237L)
    val colorGeneralRed40: Color = Color(4293231234L)
    val colorGeneralRed50: Color = Color(4292429639L)
    val colorGeneralRed60: Color = Color(4289724416L)
    val colorGeneralRed70: Color = Color(4287627264L)
    val colorGeneralRed80: Color = Color(4284612608L)
    val colorGeneralRed90: Color = Color(4282515456L)
    val colorGeneralBlue10: Color = Color(4293653497L)
    val colorGeneralBlue20: Color = Color(4291945971L)
    val colorGeneralBlue30: Color = Color(4288989666L)
    val colorGeneralBlue40: Color = Color(4285703365L)
    val colorGeneralBlue50: Color = Color(4282614186L)
    val colorGeneralBlue60: Color = Color(4281162362L)
    val colorGeneralBlue70: Color = Color(4280567906L)
    val colorGeneralBlue80: Color = Color(4279709504L)
    val colorGeneralBlue90: Color = Color(4279180584L)
    val colorGeneralGreen10: Color = Color(4293588464L)
    val colorGeneralGreen20: Color = Color(4291750109L)
    val colorGeneralGreen30: Color = Color(4288139449L)
    val colorGeneralGreen40: Color = Color(4283739785L)
    val colorGeneralGreen50: Color = Color(4280191839L)
    val colorGeneralGreen60: Color = Color(4278477628L)
    val colorGeneralGreen70: Color = Color(4278210607L)
    val colorGeneralGreen80: Color = Color(4278203422L)
    val colorGeneralGreen90: Color = Color(4278198547L)
    val colorGeneralAmber10: Color = Color(4294504937L)
    val colorGeneralAmber20: Color = Color(4293910220L)
    val colorGeneralAmber30: Color = Color(4292853658L)
    val colorGeneralAmber40: Color = Color(4291466069L)
    val colorGeneralAmber50: Color = Color(4289882649L)
    val colorGeneralAmber60: Color = Color(4286401042L)
    val colorGeneralAmber70: Color = Color(4284759054L)
    val colorGeneralAmber80: Color = Color(4282459913L)
    val colorGeneralAmber90: Color = Color(4280883206L)
    val colorGeneralForest10: Color = Color(4293457388L)
    val colorGeneralForest20: Color = Color(4291619030L)
    val colorGeneralForest30: Color = Color(4288270765L)
    val colorGeneralForest40: Color = Color(4284722556L)
    val colorGeneralForest50: Color = Color(4283663972L)
    val colorGeneralForest60: Color = Color(4282276936L)
    val colorGeneralForest70: Color = Color(4281485882L)
    val colorGeneralForest80: Color = Color(4280299558L)
    val colorGeneralForest90: Color = Color(4279508504L)
    val colorGeneralSunshine10: Color = Color(4294901219L)
    val colorGeneralSunshine20: Color = Color(4294900679L)
    val colorGeneralSunshine30: Color = Color(4294899883L)
    val colorGeneralSunshine40: Color = Color(4294899093L)
    val colorGeneralSunshine50: Color = Color(4294898035L)
    val colorGeneralSunshine60: Color = Color(4292529236L)
    val colorGeneralSunshine70: Color = Color(4290160697L)
    val colorGeneralSunshine80: Color = Color(4287857956L)
    val colorGeneralSunshine90: Color = Color(4286147606L)
    /**
     * The same number appears again below as colorOutlineNeutralSubtle, so the two are equal Color
     * values, but they are separate vals and changing one does not change the other.
     */
    val colorGeneralGrey10: Color = Color(4294638072L)
    val colorGeneralGrey20: Color = Color(4293979885L)
    val colorGeneralGrey30: Color = Color(4293256419L)
    val colorGeneralGrey40: Color = Color(4290953664L)
    val colorGeneralGrey50: Color = Color(4288914082L)
    val colorGeneralGrey60: Color = Color(4286413948L)
    val colorGeneralGrey70: Color = Color(4285427309L)
    val colorGeneralGrey80: Color = Color(4283124553L)
    val colorGeneralGrey90: Color = Color(4280229406L)
    /**
     * The BlackA values differ only in the alpha byte and keep the RGB bytes at zero. Each is
     * alpha × 16777216: colorGeneralBlackA20 is 51 × 16777216 = 855638016, and 51/255 = 0.2 alpha.
     * The first four are Int literals and use the Color(Int) overload, which reads the same ARGB
     * layout as Color(Long).
     */
    val colorGeneralBlackA10: Color = Color(436207616)
    val colorGeneralBlackA20: Color = Color(855638016)
    val colorGeneralBlackA30: Color = Color(1291845632)
    val colorGeneralBlackA40: Color = Color(1711276032)
    /**
     * 2147483648 is 2^31, one above Int.MAX_VALUE, so from A50 on the literals need the L suffix
     * and go through Color(Long). This one has an alpha byte of 128, about 0.5.
     */
    val colorGeneralBlackA50: Color = Color(2147483648L)
    val colorGeneralBlackA60: Color = Color(2566914048L)
    val colorGeneralBlackA70: Color = Color(3003121664L)
    val colorGeneralBlackA80: Color = Color(3422552064L)
    val colorGeneralBlackA90: Color = Color(3858759680L)
    val colorGeneralBlackA100: Color = Color(4278190080L)
    /**
     * Each WhiteA value is the BlackA value of the same step plus 16777215 (0x00FFFFFF), which
     * keeps the alpha and sets all three color bytes to 255: for A20, 855638016 + 16777215 =
     * 872415231.
     */
    val colorGeneralWhiteA10: Color = Color(452984831)
    val colorGeneralWhiteA20: Color = Color(872415231)
    val colorGeneralWhiteA30: Color = Color(1308622847)
    val colorGeneralWhiteA40: Color = Color(1728053247)
    val colorGeneralWhiteA50: Color = Color(2164260863L)
    val colorGeneralWhiteA60: Color = Color(2583691263L)
    val colorGeneralWhiteA70: Color = Color(3019898879L)
    val colorGeneralWhiteA80: Color = Color(3439329279L)
    val colorGeneralWhiteA90: Color = Color(3875536895L)
    val colorGeneralWhiteA100: Color = Color(4294967295L)
    val colorGeneralYellow10: Color = Color(4294833113L)
    val colorGeneralYellow20: Color = Color(4294765504L)
    val colorGeneralYellow30: Color = Color(4294631578L)
    val colorGeneralYellow40: Color = Color(4294167395L)
    val colorGeneralYellow50: Color = Color(4293836094L)
    val colorGeneralYellow60: Color = Color(4289756672L)
    val colorGeneralYellow70: Color = Color(4287653632L)
    val colorGeneralYellow80: Color = Color(4284630528L)
    val colorGeneralYellow90: Color = Color(4282527488L)
    val colorGeneralPurple10: Color = Color(4294242811L)
    val colorGeneralPurple20: Color = Color(4293189366L)
    val colorGeneralPurple30: Color = Color(4291411437L)
    val colorGeneralPurple40: Color = Color(4289041374L)
    val colorGeneralPurple50: Color = Color(4286803144L)
    val colorGeneralPurple60: Color = Color(4284303514L)
    val colorGeneralPurple70: Color = Color(4283119999L)
    val colorGeneralPurple80: Color = Color(4281410900L)
    val colorGeneralPurple90: Color = Color(4280227637L)
    /**
     * The brand palettes use the same opaque ARGB packing and the same 10 to 90 steps as the
     * general ones; their numbers follow no shared formula, so each one must be copied exactly.
     */
    val colorBrandGoldenGate10: Color = Color(4294898416L)
    val colorBrandGoldenGate20: Color = Color(4294893781L)
    val colorBrandGoldenGate30: Color = Color(4294554539L)
    val colorBrandGoldenGate40: Color = Color(4294211702L)
    val colorBrandGoldenGate50: Color = Color(4292623683L)
    val colorBrandGoldenGate60: Color = Color(4288810773L)
    val colorBrandGoldenGate70: Color = Color(4287368722L)
    val colorBrandGoldenGate80: Color = Color(4284222735L)
    val colorBrandGoldenGate90: Color = Color(4282518539L)
    val colorBrandBaker10: Color = Color(4294308334L)
    val colorBrandBaker20: Color = Color(4293781218L)
    val colorBrandBaker30: Color = Color(4292398531L)
    val colorBrandBaker40: Color = Color(4289043860L)
    val colorBrandBaker50: Color = Color(4286675570L)
    val colorBrandBaker60: Color = Color(4284833112L)
    val colorBrandBaker70: Color = Color(4282926144L)
    val colorBrandBaker80: Color = Color(4281874227L)
    val colorBrandBaker90: Color = Color(4280689956L)
    val colorBrandPresidio10: Color = Color(4294048751L)
    val colorBrandPresidio20: Color = Color(4293129437L)
    val colorBrandPresidio30: Color = Color(4288205947L)
    val colorBrandPresidio40: Color = Color(4286104144L)
    val colorBrandPresidio50: Color = Color(4283337010L)
    val colorBrandPresidio60: Color = Color(4282610717L)
    val colorBrandPresidio70: Color = Color(4280242702L)
    val colorBrandPresidio80: Color = Color(4280959784L)
    val colorBrandPresidio90: Color = Color(4280365852L)
    val colorBrandFortPoint10: Color = Color(4294898149L)
    val colorBrandFortPoint20: Color = Color(4294959045L)
    val colorBrandFortPoint30: Color = Color(4294620549L)
    val colorBrandFortPoint40: Color = Color(4294669365L)
    val colorBrandFortPoint50: Color = Color(4291908377L)
    val colorBrandFortPoint60: Color = Color(4289212689L)
    val colorBrandFortPoint70: Color = Color(4286588172L)
    val colorBrandFortPoint80: Color = Color(4284620041L)
    val colorBrandFortPoint90: Color = Color(4282849550L)
    val colorBrandSutro10: Color = Color(4293851900L)
    val colorBrandSutro20: Color = Color(4291882742L)
    val colorBrandSutro30: Color = Color(4284863218L)
    val colorBrandSutro40: Color = Color(4278230748L)
    val colorBrandSutro50: Color = Color(4278223302L)
    val colorBrandSutro60: Color = Color(4278209942L)
    val colorBrandSutro70: Color = Color(4278207624L)
    val colorBrandSutro80: Color = Color(4278270314L)
    val colorBrandSutro90: Color = Color(4278396484L)
    /**
     * Border widths are listed out of numeric order and include a fractional 0.8dp. Dp keeps the
     * fraction until it is converted with the screen density, so at density 2 borderWidth80
     * becomes 0.8 × 2 = 1.6px.
     */
    val borderWidth100: Dp = 1.0.dp
    val borderWidth80: Dp = 0.8.dp
    val borderWidth150: Dp = 1.5.dp
    val borderWidth300: Dp = 2.0.dp
    val borderWidth0: Dp = 0.0.dp
    val borderRadius50: Dp = 2.0.dp
    val borderRadius100: Dp = 4.0.dp
    val borderRadius200: Dp = 8.0.dp
    val borderRadius300: Dp = 16.0.dp
    val borderRadius400: Dp = 20.0.dp
    /**
     * If this is used as the corner size of a RoundedCornerShape, Compose shrinks corners that do
     * not fit the shape, so 999dp gives fully round ends to any component whose shorter side is
     * under 1998dp, without the caller knowing its real height.
     */
    val borderRadius1000: Dp = 999.0.dp
    val borderRadius0: Dp = 0.0.dp
    /**
     * Font sizes are in sp, which scales with the user's font-size setting. From fontSize100 to
     * fontSize400 the value is 12sp plus 2sp per 100 (fontSize300 = 16sp); the other entries have
     * their own values, 8sp at 25, 10sp at 50, and 22 to 36sp from 500 up.
     */
    val fontSize25: TextUnit = 8.0.sp
    val fontSize50: TextUnit = 10.0.sp
    val fontSize100: TextUnit = 12.0.sp
    val fontSize200: TextUnit = 14.0.sp
    val fontSize300: TextUnit = 16.0.sp
    val fontSize400: TextUnit = 18.0.sp
    val fontSize500: TextUnit = 22.0.sp
    val fontSize550: TextUnit = 24.0.sp
    val fontSize600: TextUnit = 28.0.sp
    val fontSize700: TextUnit = 32.0.sp
    val fontSize800: TextUnit = 34.0.sp
    val fontSize900: TextUnit = 36.0.sp
    /**
     * Line heights are unitless Doubles that are read as multipliers of a font size. TextUnit
     * times Double keeps the sp unit, so fontSize300 * fontLineHeight200 is 16 × 1.45 = 23.2sp.
     */
    val fontLineHeight50: Double = 1.2
    val fontLineHeight100: Double = 1.3
    val fontLineHeight200: Double = 1.45
    /**
     * Weights are plain Ints on the 100 to 900 scale. FontWeight(Int) accepts 1 to 1000, and 400
     * and 700 equal FontWeight.Normal and FontWeight.Bold.
     */
    val fontWeight400: Int = 400
    val fontWeight500: Int = 500
    val fontWeight600: Int = 600
    val fontWeight700: Int = 700
    /**
     * Family names are plain Strings, not FontFamily values; this object holds no font resources
     * for them.
     */
    val fontFamilyPoppins: String = "Poppins"
    val fontFamilyNunitoSans: String = "Nunito Sans"
    val fontFamilyPalmerLake: String = "Palmer Lake Print"
    /**
     * Decoration and style are plain lowercase Strings rather than Compose TextDecoration or
     * FontStyle values, so any comparison against them has to use these exact spellings.
     */
    val fontTextDecorationNone: String = "none"
    val fontTextDecorationUnderline: String = "underline"
    val fontTextDecorationStrikethrough: String = "strikethrough"
    val fontStyleItalic: String = "italic"
    /**
     * Each shadow has six tokens under one prefix: blur, y and x offsets, spread, and then,
     * further down, a color and a type. Offsets are signed and no unit is attached: in screen
     * coordinates, where y grows downward, the negative Y of the Low Top and High Top shadows
     * moves them up, and a negative X moves a shadow left. Spread is 0 in all eight shadows.
     */
    val shadowLowTopBlur: Float = 12.0f
    val shadowLowTopY: Float = -2.0f
    val shadowLowTopX: Float = 0.0f
    val shadowLowTopSpread: Float = 0.0f
    val shadowLowBottomBlur: Float = 12.0f
    val shadowLowBottomY: Float = 2.0f
    val shadowLowBottomX: Float = 0.0f
    val shadowLowBottomSpread: Float = 0.0f
    /**
     * Lowest differs from Low Bottom only in its smaller blur, 6 against 12, with the same 2
     * offset down.
     */
    val shadowLowestBottomBlur: Float = 6.0f
    val shadowLowestBottomY: Float = 2.0f
    val shadowLowestBottomX: Float = 0.0f
    val shadowLowestBottomSpread: Float = 0.0f
    /**
     * Medium sits between Low and High, with a blur of 16 and an offset of 4 down.
     */
    val shadowMediumBottomBlur: Float = 16.0f
    val shadowMediumBottomY: Float = 4.0f
    val shadowMediumBottomX: Float = 0.0f
    val shadowMediumBottomSpread: Float = 0.0f
    /**
     * The four High shadows all blur by 24 and move 8 along one axis only, in the direction their
     * names give: +Y for bottom, -Y for top, +X for right and -X for left.
     */
    val shadowHighBottomBlur: Float = 24.0f
    val shadowHighBottomY: Float = 8.0f
    val shadowHighBottomX: Float = 0.0f
    val shadowHighBottomSpread: Float = 0.0f
    val shadowHighRightBlur: Float = 24.0f
    val shadowHighRightY: Float = 0.0f
    val shadowHighRightX: Float = 8.0f
    val shadowHighRightSpread: Float = 0.0f
    val shadowHighTopBlur: Float = 24.0f
    val shadowHighTopY: Float = -8.0f
    val shadowHighTopX: Float = 0.0f
    val shadowHighTopSpread: Float = 0.0f
    val shadowHighLeftBlur: Float = 24.0f
    val shadowHighLeftY: Float = 0.0f
    val shadowHighLeftX: Float = -8.0f
    val shadowHighLeftSpread: Float = 0.0f
    /**
     * All eight shadow colors are 855638016, the same number as colorGeneralBlackA20, which is
     * black at alpha 51/255 = 0.2. They are separate vals, so changing colorGeneralBlackA20 leaves
     * the shadows as they are.
     */
    val shadowLowTopColor: Color = Color(855638016)
    val shadowLowBottomColor: Color = Color(855638016)
    val shadowLowestBottomColor: Color = Color(855638016)
    val shadowMediumBottomColor: Color = Color(855638016)
    val shadowHighBottomColor: Color = Color(855638016)
    val shadowHighRightColor: Color = Color(855638016)
    val shadowHighTopColor: Color = Color(855638016)
    val shadowHighLeftColor: Color = Color(855638016)
    /**
     * Every shadow type is the same "dropShadow" String; like the font strings, it is a label and
     * not a Compose type.
     */
    val shadowHighLeftType: String = "dropShadow"
    val shadowHighRightType: String = "dropShadow"
    val shadowHighTopType: String = "dropShadow"
    val shadowHighBottomType: String = "dropShadow"
    val shadowLowTopType: String = "dropShadow"
    val shadowLowBottomType: String = "dropShadow"
    val shadowLowestBottomType: String = "dropShadow"
    val shadowMediumBottomType: String = "dropShadow"
    /**
     * Tokens of a newer token set that the chip and tag components use. The icon size follows the
     * height scale (300 is 20dp, like sizeHeight300); Orange20 is the light tint of the honey tag,
     * between Red20 and Yellow20.
     */
    val iconSize300: Dp = 20.0.dp
    /**
     * Like the other palette colors, 4294830288 is above 4278190080, so its alpha byte is 255 and
     * the color is opaque.
     */
    val colorGeneralOrange20: Color = Color(4294830288L)

    /** The subtle neutral outline, the lightest of the neutral outlines (the theme's low one). */
    val colorOutlineNeutralSubtle: Color = Color(4293256419L)

    /**
     * The space ladder runs three steps ahead of the sizeHeight one from space1300 (56dp) on
     * (space2200 = sizeHeight1900 = 176dp), so space2500 is sizeHeight2200.
     */
    val space2500: Dp = 260.0.dp

    /**
     * The design system's icons as vectors, for Icon(imageVector = ...); each one is read from its
     * vector drawable in the composition that uses it.
     */
    object Icon {
        /** The 24dp close glyph, the same drawable as PDSIcons.Filled.CloseBig. */
        val ic_close: androidx.compose.ui.graphics.vector.ImageVector
            @androidx.compose.runtime.Composable get() =
                androidx.compose.ui.graphics.vector.ImageVector.vectorResource(id = com.dornerel.coreui.R.drawable.close_outlined_24)
    }
}
