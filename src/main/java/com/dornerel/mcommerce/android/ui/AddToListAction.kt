/*
 * Wraps the add-to-list step as a no-argument callback that passes its stored toggle, tracking
 * action, tracking map and flag to the fragment's handler.
 */
package com.dornerel.mcommerce.android.ui

import android.widget.ToggleButton
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class AddToListAction(
    private val fragment: ProductDetailsFragment,
    private val toggleButton: ToggleButton,
    private val addingProductToListTrackAction: String,
    private val trackingToggleActionValue: HashMap<DataKeys, Any>,
    private val isAddedToList: Boolean
) : () -> Unit {
    override fun invoke() {
        // This is set before the handler call, so the view model already holds true while the
        // handler runs.
        fragment.viewModel.isAddedToProductList = true
        fragment.handleAddToListAction(
            toggleButton,
            addingProductToListTrackAction,
            trackingToggleActionValue,
            isAddedToList
        )
    }
}
