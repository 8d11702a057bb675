/*
 * A callback holding one view model; invoking it calls validateForm on it.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnPhone(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
