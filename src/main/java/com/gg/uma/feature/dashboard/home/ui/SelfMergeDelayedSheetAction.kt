package com.gg.uma.feature.dashboard.home.ui

import kotlinx.coroutines.delay

/**
 * Launches the account info check bottom sheet after a delay of 0.6 second.
 */
internal class SelfMergeDelayedSheetAction(private val fragment: HomeFragment) {
    suspend operator fun invoke() {
        // The wait suspends rather than blocks. Cancelling the coroutine during the 600 ms skips
        // the sheet.
        delay(600)
        fragment.launchAccountInfoCheckBottomSheet()
    }
}
