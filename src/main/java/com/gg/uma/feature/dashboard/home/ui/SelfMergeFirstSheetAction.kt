/*
 * Opens the account info check bottom sheet on the given fragment whenever invoked.
 */
package com.gg.uma.feature.dashboard.home.ui

internal class SelfMergeFirstSheetAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.launchAccountInfoCheckBottomSheet()
    }
}
