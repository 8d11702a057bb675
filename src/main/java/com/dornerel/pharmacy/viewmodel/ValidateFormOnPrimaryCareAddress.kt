/*
 * A function object that revalidates the whole form through its view model.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnPrimaryCareAddress(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
