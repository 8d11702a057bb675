/*
 * A Unit-returning callback that only calls the view model's validateForm.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnEmail(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
