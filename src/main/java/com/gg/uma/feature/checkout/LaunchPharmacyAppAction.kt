/*
 * Callback that asks the fragment to launch the pharmacy app, always passing true.
 */
package com.gg.uma.feature.checkout

internal class LaunchPharmacyAppAction(private val fragment: NewOrderConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.launchPharmacyApp(true)
    }
}
