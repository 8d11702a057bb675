/*
 * Invoking this callback makes the held view model call validateForm.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnCity(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
