/*
 * Callback that forwards My List tab tooltip completion to the home fragment.
 */
package com.gg.uma.feature.dashboard.home.ui

internal class MyListTabTooltipFinishAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.onMyListTabToolTipFinish()
    }
}
