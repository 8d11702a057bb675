/*
 * Helpers for the year-end review screens: they turn color strings into Compose colors, pick black
 * or white foregrounds from a background's brightness, scale sizes and build modifiers for images,
 * accessibility text and fades. They also show the year-end snackbar and draw a title text.
 * getColor feeds getIconColor and getIndicatorColor, which both rely on isLight. getContext reads
 * the application context from the Settings singleton, and TitleComponent's default color is
 * resolved through it.
 */
package com.gg.uma.feature.personalization.yearendreview

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.coreui.pantry.motions.PDSEasingCurve
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.twowaycomm.ui.getColorFromResources
import compose.PDSGlobal

// A color counts as light when its luminance is above one half.
fun Color.isLight(): Boolean {
    return this.luminance() > 0.5
}

/**
 * Light backgrounds get a black icon and dark ones white; for example, luminance 0.8 gives Black.
 */
fun getIconColor(backgroundColor: Color): Color {
    return if (backgroundColor.isLight()) Color.Black else Color.White
}

/**
 * Same luminance test as getIconColor, but it returns translucent black or white so indicators
 * stay softer than icons.
 */
fun getIndicatorColor(backgroundColor: Color): Color {
    return if (backgroundColor.isLight()) PDSGlobal.colorGeneralBlackA40 else PDSGlobal.colorGeneralWhiteA50
}

// Parses a color string; null or unparsable input yields transparent.
fun String?.getColor(): Color {
    // A null receiver skips straight to the run branch, and any exception from parseColor is
    // caught, so callers always get a Color.
    return this?.let {
        try {
            Color(android.graphics.Color.parseColor(this))
        } catch (e: Exception) {
            Color.Transparent
        }
    } ?: run { Color.Transparent }
}

// Scales a value down by 20 (integer division) into sp.
fun Int.getTextSize(): TextUnit {
    // For example, 320 gives 16.sp and 39 gives 1.sp; any value below 20 yields 0.sp.
    return (this / 20).sp
}

/**
 * Both sides default to the same token, so the result is square unless overridden; then() keeps
 * any earlier modifiers in the chain.
 */
fun Modifier.imageSize(
    width: Dp = PDSGlobal.sizeWidth1300,
    height: Dp = PDSGlobal.sizeWidth1300
): Modifier = this.then(
    Modifier.size(
        width = width, height = height
    )
)

@Composable
fun Modifier.adaText(description: String?) = semantics {
    // A null description still produces SWIPE on its own, because orEmpty turns null into an empty
    // prefix.
    contentDescription = description.orEmpty() + SWIPE
    stateDescription = ""
    // Only references the key; the node is not marked as disabled.
    SemanticsProperties.Disabled
}

fun showToastMessage(context: Context?, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun showYearEndToast(
    activity: Activity?,
    message: String,
    toastDuration: Int,
    onClick: View.OnClickListener?,
    isReady: Boolean
): CustomSnackbarV2? {

    // Stays null when activity is null, because the run block is then skipped.
    var toast: CustomSnackbarV2? = null
    activity?.run {
        val rootView = findViewById<View>(android.R.id.content)
        // Ready state underlines the phrase inside the message and uses the CHECK type; otherwise
        // the plain message is shown with the INFO type.
        val text = if (isReady) Utils.getUnderlinedText(
            message, "Play My Wrap"
        ) else SpannableString(message)
        val title = SpannableStringBuilder().append(text)
        val type =
            if (isReady) CustomSnackbarV2.Type.CHECK else CustomSnackbarV2.Type.INFO
        val topMargin = resources.getDimensionPixelOffset(R.dimen.margin_8)
        // The content description uses the raw message, without the underline span.
        val desc = SpannableStringBuilder(message)
        // Wraps the nullable listener so a tap does nothing when onClick is null.
        val viewClickListener = View.OnClickListener { view -> onClick?.onClick(view) }
        val bottomMargin = resources.getDimensionPixelOffset(R.dimen.margin_70)
        toast = CustomSnackbarV2.make(
            rootView,
            message = title,
            type = type,
            icon = R.drawable.ic_close_without_circle_outline,
            duration = toastDuration,
            marginBottom = bottomMargin,
            marginTop = topMargin,
            messageClickListener = viewClickListener,
            contentDescription = desc
        )
    }
    return toast
}

@Composable
fun Modifier.eoyFadInFadeOut(
    isVisible: Boolean = false,
    durationMillis: Int = 3000,
    delayMillis: Int = 0,
    onCompletion: ((Boolean) -> Unit)? = null
): Modifier {
    // Changing isVisible moves the target between full and zero opacity, and animateFloatAsState
    // then animates toward it.
    val opacity: Float = if (isVisible) PDSGlobal.opacity1000 else PDSGlobal.opacity0
    val animatedAlpha = animateFloatAsState(animationSpec = tween(
        durationMillis = durationMillis,
        easing = PDSEasingCurve.STANDARD.easing,
        delayMillis = delayMillis
    ), targetValue = opacity, finishedListener = { alpha ->
        onCompletion?.invoke(alpha == PDSGlobal.opacity1000)
    }, label = stringResource(R.string.label_fadein_fadeout_animation))
    // Alpha is applied in the graphics layer, so the element keeps its layout space while
    // invisible.
    return graphicsLayer(alpha = animatedAlpha.value)
}

fun getContext(): Context = Settings.GetSingltone().appContext

@Composable
fun TitleComponent(
    modifier: Modifier,
    text: AnnotatedString,
    color: Color = getContext().getColorFromResources(com.obrelia.sdk.R.color.white),
    maxLines: Int = 4,
    fontSize : TextUnit = PDSGlobal.fontSize600,
    textAlign : TextAlign = TextAlign.Center,
    fontFamily : FontFamily = FontFamily(Font(R.font.poppins_medium))
) {
    // Weight is always Medium whatever fontFamily is passed, and line height scales with fontSize
    // at 1.4 times.
    Text(
        modifier = modifier,
        text = text,
        fontFamily = fontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = fontSize,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        lineHeight = 1.4.em
    )
}
