/*
 * Handles exit from the shopping mode flow by removing the FulfillmentFlowExited entry, ignoring
 * the passed value, and then telling the fragment it is visible again.
 */
package com.gg.uma.feature.dashboard.home.ui

import androidx.lifecycle.SavedStateHandle
import com.dornerel.mcommerce.android.util.Utils

internal class ShoppingModeFlowExitedHandler(
    private val savedStateHandle: SavedStateHandle,
    private val fragment: HomeFragment,
) : (Boolean?) -> Unit {

    override fun invoke(exited: Boolean?) {
        savedStateHandle.remove<Boolean>("FulfillmentFlowExited")
        if (fragment.homeViewModel.shouldRefreshHomeData()) {
            // The screen name is reset only when the view model reports that home data needs a
            // refresh.
            Utils.screenName = null
        }
        fragment.onHiddenChanged(false)
    }
}
