/*
 * Singleton that holds one nullable ShopWalletCallback, null until a caller assigns one.
 */
package com.android.safeway.andwallet.ui

object WalletShopDataHelper {

    var shopWalletCallBacks: ShopWalletCallback? = null

}
