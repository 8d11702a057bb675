/*
 * A callback that triggers full form validation on the held view model.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnConfirmEmail(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
