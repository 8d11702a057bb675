/*
 * A callback object whose every call forwards to the fragment's navigateToCDP.
 */
package com.gg.uma.feature.checkout

internal class CheckoutFragmentNavigateToCdp(
    private val fragment: CheckoutFragment
) : () -> Unit
{
    override fun invoke()
    {
        fragment.navigateToCDP()
    }
}
