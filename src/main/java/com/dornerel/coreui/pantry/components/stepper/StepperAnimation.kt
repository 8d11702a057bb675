/*
 * Animates a change of the stepper's number with AnimatedContent. When the number changes, the old
 * content slides and fades out while the new content slides and fades in. The direction comes from
 * comparing the old value with the new one. The caller's content runs inside the transition's
 * visibility scope.
 */
package com.dornerel.coreui.pantry.components.stepper

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The content lambda gets no animated value, so it must read the current number itself.
 */
@Composable
fun StepperAnimation(
    modifier: Modifier = Modifier,
    targetState: Number,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Only values that pass isInt() or isDouble() are animated; any other Number composes nothing.
    if (targetState.isInt() || targetState.isDouble()) {
        // The value counts as up only if the target passes isInt() and beats the initial value
        // after both go through toInt(), or passes isDouble() and beats it as Doubles. For
        // example, a target of 3 with an initial 2.7 compares 3 > 2, so it is up; a tie takes the
        // downward pair. With clip = false, the sliding content can draw outside the bounds while
        // the size animates.
        AnimatedContent(
            targetState = targetState,
            modifier = modifier,
            transitionSpec = {
                // A growing value slides in from below, a shrinking one from above.
                val up =
                    targetState.isInt() && targetState.toInt() > initialState.toInt() ||
                        targetState.isDouble() && targetState.toDouble() > initialState.toDouble()

                if (up) {
                    (slideInVertically { height -> height } + fadeIn())
                        .togetherWith(slideOutVertically { height -> -height } + fadeOut())
                } else {
                    (slideInVertically { height -> -height } + fadeIn())
                        .togetherWith(slideOutVertically { height -> height } + fadeOut())
                }.using(SizeTransform(clip = false))
            },
            contentAlignment = Alignment.Center,
            content = { content() }
        )
    }
}
