/*
 * Waits briefly, then, if the measured element is still attached and the listener allows it, asks
 * the listener to load a tooltip anchored at the element's bottom centre and sets the shared
 * visibility flag.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.ToolTipListener
import com.gg.uma.feature.yourorder.model.ToolTipModel
import kotlinx.coroutines.delay

/**
 * Shows the tooltip after a 200 ms delay if the coordinates are still attached.
 */
private suspend fun showToolTipAfterDelay(
    coordinates: LayoutCoordinates,
    listener: ToolTipListener?,
    model: BaseItemModel,
    showToolTip: MutableState<Boolean>,
) {
    delay(200)
    // The layout may be removed during the wait, so its position is read only if it is still
    // attached.
    if (coordinates.isAttached) {
        val windowPosition = coordinates.positionInWindow()
        if (listener?.checkForToolTipVisibility(model) == true) {
            val size = coordinates.size
            // Width is an integer and halves before the add: x=100, width 61 gives 130.
            val centerX = windowPosition.x + size.width / 2
            val bottomY = windowPosition.y + size.height
            listener.loadToolTipOverlay(
                ToolTipModel(Offset(centerX, bottomY), size.height + 20, null)
            )
            // The flag is set only after the overlay load is requested.
            showToolTip.value = true
        }
    }
}
