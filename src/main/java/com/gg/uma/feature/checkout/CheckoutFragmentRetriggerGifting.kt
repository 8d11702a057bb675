/*
 * A callback object whose every call forwards to the fragment's retriggerGiftingCompose.
 */
package com.gg.uma.feature.checkout

internal class CheckoutFragmentRetriggerGifting(
    private val fragment: CheckoutFragment
) : () -> Unit
{
    override fun invoke()
    {
        fragment.retriggerGiftingCompose()
    }
}
