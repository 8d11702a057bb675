/*
 * Slides content into or out of view by a fraction of its own measured size, and can fade it as
 * well. The two composable wrappers only place content in a top-start Box that carries the
 * matching modifier. Each modifier keeps the measured size and a started flag in remembered state,
 * animates an offset and an alpha with tweens, and applies both in a graphics layer. The order
 * matters: onSizeChanged stores the size, a non-zero size sets the flag, and the flag retargets
 * both animations. onCompletion receives true once the offset reaches its end value.
 */
package com.dornerel.coreui.pantry.motions.enterandexit

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

import com.dornerel.coreui.pantry.motions.PDSAnimation
import com.dornerel.coreui.pantry.motions.PDSAnimationDuration
import com.dornerel.coreui.pantry.motions.PDSEasingCurve
import com.dornerel.coreui.pantry.motions.PDSMotionDirection

import compose.PDSGlobal

@Composable
fun PDSEnterAnimation(
    duration: PDSAnimationDuration = PDSAnimationDuration.MODERATE,
    easingCurve: PDSEasingCurve = PDSEasingCurve.DECELERATE,
    fade: Boolean = true,
    direction: PDSMotionDirection = PDSMotionDirection.UP,
    initialPosition: Float = PDSGlobal.animationSlide20,
    delay: Int = 0,
    onCompletion: ((Boolean) -> Unit)? = null,
    content: @Composable () -> Unit,
) {

    Box(modifier = Modifier.enterTransition(duration, easingCurve, fade, direction, initialPosition, delay, onCompletion), contentAlignment = Alignment.TopStart) {
        content()
    }
}

@Composable
fun PDSExitAnimation(
    duration: PDSAnimationDuration = PDSAnimationDuration.MODERATE,
    easingCurve: PDSEasingCurve = PDSEasingCurve.ACCELERATE,
    fade: Boolean = true,
    direction: PDSMotionDirection = PDSMotionDirection.UP,
    finalPosition: Float = PDSGlobal.animationSlide20,
    delay: Int = 0,
    onCompletion: ((Boolean) -> Unit)? = null,
    content: @Composable () -> Unit,
) {

    Box(modifier = Modifier.exitTransition(duration, easingCurve, fade, direction, finalPosition, delay, onCompletion), contentAlignment = Alignment.TopStart) {
        content()
    }
}

@Composable
fun Modifier.enterTransition(
    duration: PDSAnimationDuration = PDSAnimationDuration.MODERATE,
    easingCurve: PDSEasingCurve = PDSEasingCurve.DECELERATE,
    fade: Boolean = true,
    direction: PDSMotionDirection = PDSMotionDirection.UP,
    initialPosition: Float = PDSGlobal.animationSlide20,
    delay: Int = 0,
    onCompletion: ((Boolean) -> Unit)? = null
): Modifier {
    // composed gives each element using this modifier its own remembered size, flag and animation
    // state.
    return composed {
        var componentSize by remember { mutableStateOf(IntSize.Zero) }
        var animationStarted by remember { mutableStateOf(false) }

        // Before start the target is 1, so content is held at its full displacement until
        // measured; starting retargets to 0, the resting place.
        val targetValue = if (animationStarted) 0f else 1f
        // The slide and fade durations come from separate PDSAnimation keys, so they can end at
        // different times.
        val vectorAnim = tween<Float>(durationMillis = duration.getDuration(PDSAnimation.ENTER), delayMillis = delay, easing = easingCurve.easing)
        // The initial value is not animated, so the listener only fires after the flag flips and
        // the offset reaches 0.
        val offset by animateFloatAsState(
            targetValue = targetValue,
            animationSpec = vectorAnim,
            label = "",
            finishedListener = {
                if (it == 0f)
                    onCompletion?.invoke(true)
            }
        )
        val vectorAnimAlpha = tween<Float>(durationMillis = duration.getDuration(PDSAnimation.FADE_IN), delayMillis = delay, easing = easingCurve.easing)
        val alpha by animateFloatAsState(targetValue = if (animationStarted) PDSGlobal.opacity1000 else PDSGlobal.opacity0, animationSpec = vectorAnimAlpha, label = "")

        // Start only once the component has been measured with a non-empty size
        LaunchedEffect(componentSize) {
            // A zero width or height leaves the flag false, so content stays displaced and, with
            // fade, at the starting alpha. The effect reruns on every size change, but nothing
            // sets the flag back to false, so later resizes do not restart the motion.
            if (componentSize.width != 0 && componentSize.height != 0) {
                animationStarted = true
            }
        }

        // onSizeChanged reports the layout size, which the graphics-layer translation does not
        // change, so the stored size is not affected by the motion.
        onSizeChanged { componentSize = it }.graphicsLayer {
            // Example: initialPosition 0.2, height 100 and direction UP at offset 1 give
            // translationY = -100 * 0.2 = -20 px. As the offset falls to 0, the shift shrinks to
            // 0.
            val pos = initialPosition * offset

            when (direction) {
                // For any direction not listed here, neither translation is set, and only the fade
                // applies.
                PDSMotionDirection.LEFT -> translationX = -componentSize.width * pos
                PDSMotionDirection.RIGHT -> translationX = componentSize.width * pos
                PDSMotionDirection.UP -> translationY = -componentSize.height * pos
                PDSMotionDirection.DOWN -> translationY = componentSize.height * pos
                else -> {}
            }
            // With fade off, the alpha animation still runs, but the layer stays fully opaque.
            this@graphicsLayer.alpha = if (fade) alpha else PDSGlobal.opacity1000
        }
    }
}

@Composable
fun Modifier.exitTransition(
    duration: PDSAnimationDuration = PDSAnimationDuration.MODERATE,
    easingCurve: PDSEasingCurve = PDSEasingCurve.ACCELERATE,
    fade: Boolean = true,
    direction: PDSMotionDirection = PDSMotionDirection.UP,
    finalPosition: Float = PDSGlobal.animationSlide20,
    delay: Int = 0,
    onCompletion: ((Boolean) -> Unit)? = null
): Modifier {
    return composed {
        var componentSize by remember { mutableStateOf(IntSize.Zero) }
        var animationStarted by remember { mutableStateOf(false) }

        // This mirrors enter. The offset runs from 0 to 1, so content starts at rest and moves
        // away.
        val targetValue = if (animationStarted) 1f else 0f
        val vectorAnim = tween<Float>(durationMillis = duration.getDuration(PDSAnimation.EXIT), delayMillis = delay, easing = easingCurve.easing)
        // The listener fires only when the offset reaches 1, which is the end of the exit motion.
        val offset by animateFloatAsState(
            targetValue = targetValue,
            animationSpec = vectorAnim,
            label = "",
            finishedListener = {
                if (it == 1f)
                    onCompletion?.invoke(true)
            }
        )
        val vectorAnimAlpha = tween<Float>(durationMillis = duration.getDuration(PDSAnimation.FADE_OUT), delayMillis = delay, easing = easingCurve.easing)
        // Once started, alpha moves from full opacity to opacity0.
        val alpha by animateFloatAsState(targetValue = if (animationStarted) PDSGlobal.opacity0 else PDSGlobal.opacity1000, animationSpec = vectorAnimAlpha, label = "")

        // Start only once the component has been measured with a non-empty size
        LaunchedEffect(componentSize) {
            // As with enter, the exit waits for a non-empty measured size and runs only once.
            if (componentSize.width != 0 && componentSize.height != 0) {
                animationStarted = true
            }
        }

        onSizeChanged { componentSize = it }.graphicsLayer {
            // Example: finalPosition 0.2, width 200 and direction LEFT at offset 1 give
            // translationX = -200 * 0.2 = -40 px.
            val pos = finalPosition * offset

            when (direction) {
                PDSMotionDirection.LEFT -> translationX = -componentSize.width * pos
                PDSMotionDirection.RIGHT -> translationX = componentSize.width * pos
                PDSMotionDirection.UP -> translationY = -componentSize.height * pos
                PDSMotionDirection.DOWN -> translationY = componentSize.height * pos
                else -> {}
            }

            // With fade off, exiting content stays opaque while it slides.
            this@graphicsLayer.alpha = if (fade) alpha else PDSGlobal.opacity1000
        }
    }
}
