/*
 * Each invocation delegates to validateForm on the shared view model instance.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnDateOfBirth(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
