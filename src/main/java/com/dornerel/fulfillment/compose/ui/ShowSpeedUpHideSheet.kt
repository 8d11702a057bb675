/*
 * Suspending wrapper that hides the given modal bottom sheet; invoke suspends until the sheet's
 * hide call returns, so it must be called from a coroutine.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class ShowSpeedUpHideSheet(private val bottomSheetState: ModalBottomSheetState) {

    suspend operator fun invoke() {
        bottomSheetState.hide()
    }
}
