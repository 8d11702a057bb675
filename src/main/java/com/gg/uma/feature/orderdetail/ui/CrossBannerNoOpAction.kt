package com.gg.uma.feature.orderdetail.ui

// No-op action for the cross-banner edit pop-up.
internal object CrossBannerNoOpAction : (Any?) -> Unit {
    /**
     * A single shared instance, since it holds no state.
     */
    override fun invoke(tile: Any?) = Unit
}
