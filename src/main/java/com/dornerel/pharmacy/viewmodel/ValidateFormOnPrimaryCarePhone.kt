/*
 * A no-argument callback whose only action is calling the view model's validateForm.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnPrimaryCarePhone(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
