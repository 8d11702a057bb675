/*
 * Routes a back press on the order confirmation screen either to the fragment's back action, when
 * opened from a deep link, or home.
 */
package com.gg.uma.feature.checkout

import androidx.activity.OnBackPressedCallback

/**
 * Passing true registers the callback enabled from the start.
 */
internal class BackPressCallback(private val fragment: NewOrderConfirmationFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.resetDeepLink()
        if (fragment.isfromEditOrderDeepLink || fragment.isFromOrderDetailsDeeplink)
            fragment.backPressAction()
        else
            fragment.navigateToHome()
    }
}
