/*
 * Forwards the navigation flow state and map focus unchanged to setLocateUserButtonState.
 */
package com.gg.uma.feature.wayfinder

import com.gg.uma.feature.wayfinder.viewmodel.NavFlowBaseEvent
import com.dornerel.ui.map.abwayfinder.models.MapFocus

internal suspend fun WayFinderFragment.handleLocateUserState(
    navFlowState: NavFlowBaseEvent?,
    mapFocus: MapFocus?
) {
    setLocateUserButtonState(
        navFlowState,
        mapFocus
    )
}
