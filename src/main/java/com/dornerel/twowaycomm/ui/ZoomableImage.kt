package com.dornerel.twowaycomm.ui

import androidx.compose.foundation.gestures.animateZoomBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

/**
 * ZoomableBox is a container that tracks zoom and pan gestures.
 * The current scale and offsets are handed to the content through [ZoomableBoxScope].
 *
 * @param modifier The modifier to apply to this layout.
 * @param minScale The minimum scale of the content.
 * @param maxScale The maximum scale of the content.
 * @param content The content of the zoomable box.
 */
@Composable
fun ZoomableBox(
    modifier: Modifier = Modifier,
    minScale: Float = 1f,
    maxScale: Float = 5f,
    content: @Composable ZoomableBoxScope.() -> Unit
) {
    val scale = remember { mutableFloatStateOf(1f) }
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    val size = remember { mutableStateOf(IntSize.Zero) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the remembered state holders, so the lambda is created once per composition.
    val onTransform = remember(scale, offset) {
        { zoomChange: Float, panChange: Offset, _: Float ->
            scale.floatValue *= zoomChange
            offset.value += panChange
        }
    }
    // This state is not attached to a transformable modifier; it only drives the double-tap zoom
    // animation.
    val state = rememberTransformableState(onTransform)
    Box(modifier = modifier
        .clip(RectangleShape)
        .onSizeChanged { size.value = it }
        .pointerInput(Unit) {
            // Rotation is ignored.
            detectTransformGestures { centroid, pan, zoom, rotation ->
                scale.floatValue = max(minScale, min(scale.floatValue * zoom, maxScale))

                // Bounds use the already clamped new scale, so zooming out pulls the offset back
                // in range. For width 1000 at scale 2, maxX is 500 and x stays within -500..500;
                // at scale 1 the range is zero and no pan is possible.
                val maxX = (size.value.width * (scale.floatValue - 1)) / 2
                val minX = -maxX
                offsetX.floatValue =
                    max(minX, min(maxX, offsetX.floatValue + pan.x))

                val maxY = (size.value.height * (scale.floatValue - 1)) / 2
                val minY = -maxY
                offsetY.floatValue =
                    max(minY, min(maxY, offsetY.floatValue + pan.y))
            }
        }
        .pointerInput(Unit) {
            detectTapGestures(
                onDoubleTap = {
                    if (scale.floatValue == 1f) {
                        // zoom in
                        coroutineScope.launch {
                            // animateZoomBy runs through onTransform, which multiplies scale
                            // without the minScale/maxScale clamp used by the gesture path.
                            state.animateZoomBy(2f)
                        }
                    } else {
                        // zoom back out to 1 and reset the pan offset
                        coroutineScope.launch {
                            state.animateZoomBy(1f / scale.floatValue)
                            // The stepped zoom factors multiply to about 1 / scale, not exactly;
                            // land on 1 so the next double tap zooms in again.
                            scale.floatValue = 1f
                        }
                        offset.value = Offset.Zero
                        offsetX.floatValue = 0f
                        offsetY.floatValue = 0f
                    }
                }
            )
        }
    ) {
        // Content reads these state values here, so each change recomposes the content.
        ZoomableBoxScopeImpl(scale.floatValue, offsetX.floatValue, offsetY.floatValue).content()
    }
}
