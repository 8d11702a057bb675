/*
 * Writes the negation of the captured checked flag to the view model and fragment, then refreshes
 * the frequency layout; repeated calls set the same value.
 */
package com.dornerel.mcommerce.android.ui

internal class PdsCheckBoxToggleAction(
    private val fragment: ProductDetailsFragment,
    private val currentlyChecked: Boolean
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.setPDSSnsChecked(!currentlyChecked)
        fragment.isChecked = !currentlyChecked
        fragment.handleSetFrequencyLayout()
    }
}
