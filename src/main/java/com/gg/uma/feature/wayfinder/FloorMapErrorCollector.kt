/*
 * Logs each floor map error from the flow at verbose level, then passes its recovery code to the
 * fragment's updateErrorUI so the screen shows the error state.
 */
package com.gg.uma.feature.wayfinder

import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.ui.map.abwayfinder.utils.AppError
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector subclass extracted from WayFinderFragment.observeViewModel function
 */
internal class FloorMapErrorCollector(
    private val owner: WayFinderFragment
) : FlowCollector<AppError> {
    override suspend fun emit(value: AppError) {
        // If message is null, the string template renders it as the text null.
        val errorMessage = value.let {
            "${it.message}"
        }
        LogAdapter.verbose("WayFinderFragment", "WayFinder Fetch Floor Map Error: $errorMessage", true)
        owner.updateErrorUI(value.recoveryCode)
    }
}
