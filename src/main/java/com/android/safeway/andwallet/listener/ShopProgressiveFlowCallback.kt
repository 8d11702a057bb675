/*
 * Passes one of four navigation actions, including a physical back button press, to a listener.
 */
package com.android.safeway.andwallet.listener

interface ShopProgressiveFlowCallback {
    fun shopProgressiveFlowCallback(shopProgressiveFlow: ShopProgressiveFlow)

    enum class ShopProgressiveFlow {
        BACK, CONTINUE, CROSS, PHYSICAL_BACK_BUTTON
    }
}
