package com.gg.uma.feature.wallet.viewholder

/**
 * Callback interface for Contactless Pay Banner click events.
 */
interface OnContactlessPayBannerListener {
    /**
     * Called each time the contactless pay banner container is tapped.
     */
    fun onBannerClicked()
}
