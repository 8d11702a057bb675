/*
 * A zero-argument function object that reruns validation on its view model.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnLastName(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
