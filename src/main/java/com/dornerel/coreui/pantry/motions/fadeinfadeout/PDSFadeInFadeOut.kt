package com.dornerel.coreui.pantry.motions.fadeinfadeout

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.motions.PDSAnimation
import com.dornerel.coreui.pantry.motions.PDSAnimationDuration
import com.dornerel.coreui.pantry.motions.PDSEasingCurve

import compose.PDSGlobal

/**
 * A composable fade in fade out animation.
 *
 * @param visibility Indicates if the content is in or out.
 * @param duration Duration of the animation specified in 'PDSAnimationDuration'.
 * @param delay Delay before the animation should start, default is 0.
 * @param onCompletion Callback to know the completion of animation.
 * @param content Content to be animated.
 */
@Composable
fun PDSFadeInFadeOut(
    visibility: Boolean = false,
    duration: PDSAnimationDuration = PDSAnimationDuration.MODERATE,
    delay: Int = 0,
    onCompletion: ((Boolean) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Wrapping onCompletion lets a null callback pass through as a no-op.
    Box(
        modifier = Modifier.pdsFadeInFadeOut(
            visibility = visibility,
            duration = duration,
            delay = delay,
            onCompletion = { onCompletion?.invoke(it) }
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * A fade in fade out animation as a modifier.
 *
 * @param visibility Indicates if the content is to be in or out.
 * @param duration Duration of the animation specified in 'PDSAnimationDuration'.
 * @param delay Delay before the animation should start, default is 0.
 * @param onCompletion Callback to know the completion of animation.
 */
@Composable
fun Modifier.pdsFadeInFadeOut(
    visibility: Boolean = false,
    duration: PDSAnimationDuration = PDSAnimationDuration.MODERATE,
    delay: Int = 0,
    onCompletion: ((Boolean) -> Unit)? = null
): Modifier {
    val anim: String = stringResource(id = R.string.label_fadein_fadeout_animation)

    // The first composition starts at the target opacity without animating, so onCompletion fires
    // only after `visibility` later changes. It receives true when the fade ends fully opaque and
    // false when it ends transparent.
    val alpha: Float by animateFloatAsState(
        targetValue = when (visibility) {
            true -> PDSGlobal.opacity1000
            false -> PDSGlobal.opacity0
        },
        animationSpec = tween(
            durationMillis = duration.getDuration(
                animation = if (visibility) {
                    PDSAnimation.FADE_IN
                } else {
                    PDSAnimation.FADE_OUT
                }
            ),
            delayMillis = delay,
            easing = PDSEasingCurve.STANDARD.easing
        ),
        label = anim,
        finishedListener = { opacity ->
            onCompletion?.invoke(opacity == PDSGlobal.opacity1000)
        }
    )

    // Only the drawn alpha changes, so the content stays laid out and keeps its space even at zero
    // opacity.
    return this.graphicsLayer(alpha = alpha)
}
