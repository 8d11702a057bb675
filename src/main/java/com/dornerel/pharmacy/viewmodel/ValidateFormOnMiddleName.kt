/*
 * A callback that delegates straight to validateForm, with no arguments or result.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnMiddleName(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
