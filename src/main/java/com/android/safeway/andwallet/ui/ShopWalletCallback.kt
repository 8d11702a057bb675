/*
 * Receives pin pad outcomes as error code, status and optional message.
 */
package com.android.safeway.andwallet.ui

interface ShopWalletCallback {
    fun shopWalletLinking(errorCode:ErrorCode, errorStatus:ErrorStatus,message:String = "")
}
