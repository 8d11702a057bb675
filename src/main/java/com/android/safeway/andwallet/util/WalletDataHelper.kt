package com.android.safeway.andwallet.util

import com.android.safeway.andwallet.listener.ShopProgressiveFlowCallback
import com.android.safeway.andwallet.listener.WalletCardStatusCallback

/**
 * The listeners outside the wallet that hear how its screens end: the FreshPass screens the card
 * status, the shop flow how the user left. One slot each for the whole process; the screens set
 * themselves when they open and clear the slot with null when they close.
 */
object WalletDataHelper {

    @JvmField
    var fpWalletCallBacks: WalletCardStatusCallback? = null

    @JvmField
    var fpShopProgressiveCallback: WalletCardStatusCallback? = null

    @JvmField
    var shopWalletCallBacks: ShopProgressiveFlowCallback? = null

    @JvmStatic
    fun getFpWalletCallBacks(): WalletCardStatusCallback? = fpWalletCallBacks

    @JvmStatic
    fun setFpWalletCallBacks(callback: WalletCardStatusCallback?) {
        fpWalletCallBacks = callback
    }

    @JvmStatic
    fun setFpShopProgressiveCallback(callback: WalletCardStatusCallback?) {
        fpShopProgressiveCallback = callback
    }
}
