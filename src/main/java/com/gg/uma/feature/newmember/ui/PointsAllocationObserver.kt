/*
 * Observer that sets the points-allocation flag on the view model first, then asks it to refresh
 * that UI.
 */
package com.gg.uma.feature.newmember.ui

private class PointsAllocationObserver(
    private val fragment: ProfileAndPreferencesFragment
) : (Boolean) -> Unit {

    override fun invoke(changedData: Boolean) {
        fragment.viewModel.showPointsAllocationStatus = changedData
        fragment.viewModel.updatePointsAllocationUI()
    }
}
