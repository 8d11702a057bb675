/*
 * Non-suspending function object that launches a coroutine in the given scope to hide the bottom
 * sheet, so a plain () -> Unit callback can start the suspending hide. invoke returns before the
 * sheet has finished hiding.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ShowSpeedUpLaunchHide(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            ShowSpeedUpHideSheet(bottomSheetState).invoke()
        }
    }
}
