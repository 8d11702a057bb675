/*
 * Logs each login error message at verbose level under the fragment's tag and passes the error's
 * recovery code to updateErrorUI to show the error state.
 */
package com.gg.uma.feature.wayfinder

import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.ui.map.abwayfinder.utils.AppError
import kotlinx.coroutines.flow.FlowCollector

internal class WayFinderLoginErrorCollector(
    private val owner: WayFinderFragment
) : FlowCollector<AppError> {
    override suspend fun emit(value: AppError) {
        val errorMessage = value.let { "${it.message}" }
        LogAdapter.verbose("WayFinderFragment", "WayFinder Login Error: $errorMessage", true)
        owner.updateErrorUI(value.recoveryCode)
    }
}
