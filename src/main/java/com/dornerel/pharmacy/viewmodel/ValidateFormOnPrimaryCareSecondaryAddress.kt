/*
 * A function object holding the view model, calling validateForm whenever it is invoked.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnPrimaryCareSecondaryAddress(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
