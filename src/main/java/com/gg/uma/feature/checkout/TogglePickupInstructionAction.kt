/*
 * Callback that asks the view model to toggle the pickup instruction section.
 */
package com.gg.uma.feature.checkout

internal class TogglePickupInstructionAction(private val fragment: NewOrderConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.togglePickupInstruction()
    }
}
