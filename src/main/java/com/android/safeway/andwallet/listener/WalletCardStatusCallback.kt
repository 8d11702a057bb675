/*
 * Sends a WalletStatus value to a listener; ShopPreOrderStatus is a separate success-or-failure
 * enum nested beside it.
 */
package com.android.safeway.andwallet.listener

interface WalletCardStatusCallback {

    fun walletCardStatus(walletStatus: WalletStatus)

    enum class WalletStatus {
        CONFIRM_CVV_UPDATED, EXPIRED_CARD_UPDATED, CARD_ADDED_SUCCESSFULLY, CARD_UPDATED, NONE
    }

    enum class ShopPreOrderStatus {
        SUCCESS, FAILURE
    }

}
