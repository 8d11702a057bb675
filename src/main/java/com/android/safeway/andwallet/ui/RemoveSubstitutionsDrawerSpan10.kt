/*
 * Span click action that has the view model remove the substitutions button drawer.
 */
package com.android.safeway.andwallet.ui

internal class RemoveSubstitutionsDrawerSpan9(private val fragment: PaymentInformationFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.removeSubstitutionsButtonDrawer()
}
