/*
 * Invoking it forwards to validateForm, returning Unit and passing no data.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnPrimaryCareCity(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
