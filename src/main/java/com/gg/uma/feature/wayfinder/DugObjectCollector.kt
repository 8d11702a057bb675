/*
 * Stores each non-null DugObject from the flow in autoIsmEnteredStoreDugObject on the MainActivity
 * view model.
 */
package com.gg.uma.feature.wayfinder

import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class DugObjectCollector(private val fragment: WayFinderFragment) : FlowCollector<DugObject?> {
    override suspend fun emit(value: DugObject?) {
        // A null emission leaves the stored value unchanged.
        value?.let {
            (fragment.activity as? MainActivity)?.viewModel?.autoIsmEnteredStoreDugObject = it
        }
    }
}
