/*
 * Callback that asks the home fragment to launch the welcome offer bottom sheet.
 */
package com.gg.uma.feature.dashboard.home.ui

internal class WelcomeOfferBottomSheetAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.launchWelcomeOfferBottomSheet()
    }
}
