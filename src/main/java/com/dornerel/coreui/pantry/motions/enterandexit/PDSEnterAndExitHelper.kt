/*
 * Shifts a composable away from its resting place by a fraction of its own measured size, and
 * optionally hides it, as the starting state of an enter motion. The first non-zero size and the
 * first global positioning are kept in remembered state. The graphics layer reads both and applies
 * translation and alpha only once both are set.
 */
package com.dornerel.coreui.pantry.motions.enterandexit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

import com.dornerel.coreui.pantry.motions.PDSMotionDirection

import compose.PDSGlobal

@Composable
fun Modifier.initialEnterOffset(
    initialPosition: Float = PDSGlobal.animationSlide20,
    direction: PDSMotionDirection = PDSMotionDirection.UP,
    fade: Boolean = true
): Modifier = composed {

    // Holds the first measured size; later resizes are ignored because it is only written while
    // still zero.
    var componentSize by remember { mutableStateOf(IntSize.Zero) }
    var isReady by remember { mutableStateOf(false) }
    // The layer alpha is 0 when fade is true, otherwise 1.
    var alphaValue by remember { mutableStateOf(if (fade) 0f else 1f) }

    then(
        Modifier
            .onSizeChanged { size ->
                // Capture the initial size only once.
                if (componentSize == IntSize.Zero) {
                    componentSize = size
                }
            }
            .onGloballyPositioned {

                if (!isReady) {
                    isReady = true
                }
            }
            .graphicsLayer {
                // Apply the offset/alpha only if we are ready and have a valid size.
                if (isReady && componentSize.width != 0 && componentSize.height != 0) {
                    when (direction) {
                        PDSMotionDirection.LEFT -> {
                            // The offset is the size minus the fraction kept: width 200 and
                            // initialPosition 0.2 give -(200 - 40) = -160, pushing it left.
                            translationX =
                                -(componentSize.width - (componentSize.width * initialPosition))
                        }

                        PDSMotionDirection.RIGHT -> {
                            translationX = (componentSize.width - (componentSize.width * initialPosition))
                        }

                        PDSMotionDirection.UP -> {
                            translationY =
                                -(componentSize.height - (componentSize.height * initialPosition))
                        }

                        PDSMotionDirection.DOWN -> {
                            translationY =
                                (componentSize.height - (componentSize.height * initialPosition))
                        }

                        else -> {}
                    }
                    // Alpha is set for every direction, including those that get no translation.
                    alpha = alphaValue
                }
            }
    )
}
