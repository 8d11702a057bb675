/*
 * Callback that forwards elevated tooltip completion to the home fragment.
 */
package com.gg.uma.feature.dashboard.home.ui

internal class ElevatedTooltipFinishAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.onShowElevatedTooltipFinish()
    }
}
