/*
 * Callback that forwards Shop tab tooltip completion to the home fragment.
 */
package com.gg.uma.feature.dashboard.home.ui

internal class ShopTabTooltipFinishAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.onShopTabToolTipFinish()
    }
}
