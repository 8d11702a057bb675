/*
 * Delegates every invocation to validateForm on the ShopperInformationViewModel it was built with.
 */
package com.dornerel.pharmacy.viewmodel

internal class ValidateFormOnPrimaryCareZipCode(private val viewModel: ShopperInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateForm()
    }
}
