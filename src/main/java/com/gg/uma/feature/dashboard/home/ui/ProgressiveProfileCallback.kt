package com.gg.uma.feature.dashboard.home.ui

/**
 * Runs when the progressive profiling sheet opened from the home screen is dismissed. The home
 * start-up prompts then go on where the sheet took their place: the welcome offer sheet, which
 * itself ends in the self-merge account check.
 */
class ProgressiveProfileCallback(private val homeFragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        // The sheet may outlive the home screen; nothing is shown once the fragment is gone.
        if (homeFragment.isAdded) {
            homeFragment.launchWelcomeOfferBottomSheet()
        }
    }
}
