/*
 * Calling this function object runs validateForm on the view model it holds.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnOtherRace(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
