/*
 * Handles exit from the reserve time flow by removing the ProgressiveFlowExited entry, ignoring
 * the passed value, and then telling the fragment it is visible again.
 */
package com.gg.uma.feature.dashboard.home.ui

import androidx.lifecycle.SavedStateHandle

internal class ReserveTimeFlowExitedHandler(
    private val savedStateHandle: SavedStateHandle,
    private val fragment: HomeFragment,
) : (Boolean?) -> Unit {

    override fun invoke(exited: Boolean?) {
        savedStateHandle.remove<Boolean>("ProgressiveFlowExited")
        fragment.onHiddenChanged(false)
    }
}
