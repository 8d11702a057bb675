/*
 * Callback that forwards halo navigation tooltip completion to the home fragment.
 */
package com.gg.uma.feature.dashboard.home.ui

internal class SHHaloNavTooltipFinishAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.onSHHaloNavTooltipFinish()
    }
}
