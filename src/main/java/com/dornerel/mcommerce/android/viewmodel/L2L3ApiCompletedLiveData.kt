package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.isNull

/*
 * This class act as a MediatorLiveData that observes 2 Livedata (product list result and L3 aisles api result).
 * Once both the result is available, trigger the observers.
 */
class L2L3ApiCompletedLiveData(private val viewModel: ProductListByBloomReachViewModel) : MediatorLiveData<Boolean>() {
    /**
     * Null means that API has not reported since the last reset.
     */
    var l2Completed: Boolean? = null
    var l3Completed: Boolean? = null

    init {
        // An error still counts as completed; failure is recorded separately.
        addSource(viewModel.productListLiveData) {
            viewModel.l2ApiFailed = it.isError()
            l2Completed = true
            if (l3Completed != null) {
                // Failed sides are cleared before emitting so a retry waits for them again, while
                // successful sides stay set.
                reset()
                value = true
            }
        }

        addSource(viewModel.l3CategoriesLiveData) {
            viewModel.l3ApiFailed = it.status == DataWrapper.STATUS.FAILED
            l3Completed = true
            if (l2Completed != null) {
                reset()
                value = true
            }
        }
    }

    fun reset() {
        // Clears only after both sides have reported.
        if (l2Completed.isNull().not() && l3Completed.isNull().not()) {
            //prepare for the refresh event
            if (viewModel.l2ApiFailed) {
                l2Completed = null
            }

            if (viewModel.l3ApiFailed) {
                l3Completed = null
            }
        }
    }
}
