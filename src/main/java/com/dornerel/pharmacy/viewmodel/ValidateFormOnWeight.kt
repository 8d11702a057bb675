/*
 * Invoking this callback triggers validateForm on the wrapped view model once.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnWeight(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
