/*
 * A callback object whose every call forwards to the fragment's navigateToContactInfo.
 */
package com.gg.uma.feature.checkout

internal class CheckoutFragmentNavigateToContactInfo(
    private val fragment: CheckoutFragment
) : () -> Unit
{
    override fun invoke()
    {
        fragment.navigateToContactInfo()
    }
}
