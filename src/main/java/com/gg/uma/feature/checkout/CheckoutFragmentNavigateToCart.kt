/*
 * A callback object whose every call forwards to the fragment's navigateToCart.
 */
package com.gg.uma.feature.checkout

internal class CheckoutFragmentNavigateToCart(
    private val fragment: CheckoutFragment
) : () -> Unit
{
    override fun invoke()
    {
        fragment.navigateToCart()
    }
}
