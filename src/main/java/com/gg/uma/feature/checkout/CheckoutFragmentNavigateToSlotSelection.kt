/*
 * A callback object whose every call forwards to the fragment's navigateToSlotSelection.
 */
package com.gg.uma.feature.checkout

internal class CheckoutFragmentNavigateToSlotSelection(
    private val fragment: CheckoutFragment
) : () -> Unit
{
    override fun invoke()
    {
        fragment.navigateToSlotSelection()
    }
}
