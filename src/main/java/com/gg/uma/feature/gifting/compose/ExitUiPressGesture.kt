/*
 * Turns a press into a drag flag: it sends true when the press starts, then false once the press
 * ends, whether it is released or cancelled.
 */
package com.gg.uma.feature.gifting.compose

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

internal suspend fun PressGestureScope.exitUiPressGesture(offset: Offset, onDrag: (Boolean) -> Unit) {
    onDrag(true)
    tryAwaitRelease()
    onDrag(false)
}
