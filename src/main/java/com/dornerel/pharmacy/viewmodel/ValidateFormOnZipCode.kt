/*
 * A function object that forwards each call to the view model's validateForm.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnZipCode(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
