/*
 * Callback that asks the view model to toggle the summary section.
 */
package com.gg.uma.feature.checkout

internal class ToggleSummaryAction(private val fragment: NewOrderConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.toggleSummarySection()
    }
}
