/*
 * Span click action that, in the FreshPass module, switches the settings to the core wallet and
 * opens a new payment screen; otherwise it only closes the FreshPass drawer.
 */
package com.android.safeway.andwallet.ui

import android.os.Bundle
import com.android.safeway.andwallet.util.Utils

internal class NavigateFreshPassSpan(
    private val isFreshPassModule: Boolean,
    private val fragment: PaymentInformationFragment
) : () -> Unit {
    override fun invoke() {
        if (isFreshPassModule) {
            fragment.viewModel.walletSettings.module = "corewallet"
            val paymentInformationFragment = PaymentInformationFragment()
            val bundle = Bundle()
            // This argument tells the new fragment that it was reached from FreshPass.
            bundle.putBoolean("isNavigatedFromFreshPass", true)
            paymentInformationFragment.arguments = bundle
            Utils.navigateToFragment(fragment.walletActivity, paymentInformationFragment)
        } else {
            fragment.removeFreshPassDrawer()
        }
    }
}
