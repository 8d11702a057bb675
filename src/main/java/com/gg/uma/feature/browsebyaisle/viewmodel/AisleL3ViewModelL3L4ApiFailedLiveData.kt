/*
 * Joins the L3 product and L4 aisle responses of the view model into one signal. Each source
 * records its failure flag on the view model and marks itself completed. When the second one
 * arrives, the signal emits true. Only completions that succeeded are kept for the next round.
 */
package com.gg.uma.feature.browsebyaisle.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.isNull

/**
 * Combines the L3 product list and the L4 aisle list into one value: emits true once both
 * sources have responded, recording for each whether its call failed.
 */
class AisleL3ViewModelL3L4ApiFailedLiveData(private val viewModel: AisleL3ViewModel) :
    MediatorLiveData<Boolean>() {

    /**
     * Null means no usable response yet, and true means a response was seen; the value is never
     * set to false.
     */
    var l3Completed: Boolean? = null
    var l4Completed: Boolean? = null

    init {
        addSource(viewModel.productListLiveData) {
            // Sets the list state to error on failure but leaves it as is on success.
            if (it.status == DataWrapper.STATUS.FAILED) viewModel.searchItemListState = ProductListState.ERROR
            viewModel.l3ApiFailed = it.status == DataWrapper.STATUS.FAILED
            l3Completed = true
            // Checks for null, not true, because null is the only not-ready value.
            if (l4Completed != null) {
                reset()
                value = true
            }
        }

        addSource(viewModel.aisleListLiveData) {
            if (it.status == DataWrapper.STATUS.FAILED) viewModel.searchItemListState = ProductListState.ERROR
            viewModel.l4ApiFailed = it.status == DataWrapper.STATUS.FAILED
            l4Completed = true
            if (l3Completed != null) {
                reset()
                value = true
            }
        }
    }

    /**
     * When L3 failed and L4 succeeded, only l3Completed is cleared, so a retried L3 response emits
     * true again without waiting for L4. When both succeed, both stay set, and any later emission
     * from either one emits at once.
     */
    fun reset() {
        // Never returns early from the source callbacks, since both flags are set before they call
        // reset.
        if (isNull(l3Completed) || isNull(l4Completed)) return
        if (viewModel.l3ApiFailed) l3Completed = null
        if (viewModel.l4ApiFailed) l4Completed = null
    }
}
