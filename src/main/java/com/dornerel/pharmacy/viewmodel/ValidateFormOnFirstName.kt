/*
 * Wraps a call to validateForm so it can be passed as a lambda.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnFirstName(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
