/*
 * Reruns the view model's form validation each time this callback is invoked.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnPrimaryCareProviderName(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
