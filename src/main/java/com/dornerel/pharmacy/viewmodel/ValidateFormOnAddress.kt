/*
 * A no-argument callback that reruns the view model's form validation.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnAddress(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
