/*
 * Handles a tap by clearing Compose focus and then passing the held UI model to the edit-field
 * view model's tap handler; the tap offset is ignored.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import com.gg.uma.feature.sincerelyhealthflow.uimodel.SincerelyHealthUiModel
import com.gg.uma.feature.sincerelyhealthflow.viemodel.SincerelyEditFieldViewModel

private class SincerelyHealthContainerTapListener(
    private val focusManager: FocusManager,
    private val sincerelyEditFieldViewModel: SincerelyEditFieldViewModel,
    private val sincerelyHealthUiModel: SincerelyHealthUiModel
) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        // Focus is cleared first, so any focused field has already lost focus when the view model
        // handles the tap.
        focusManager.clearFocus()
        sincerelyEditFieldViewModel.handleTapGesture(sincerelyHealthUiModel)
    }
}
