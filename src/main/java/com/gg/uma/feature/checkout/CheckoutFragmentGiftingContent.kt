/*
 * Composes the gifting section when invoked. It gives GiftingComponent the UI data, the view
 * model's ADA flag collected as Compose state, and a callback that calls the fragment's
 * retriggerGiftingCompose.
 */
package com.gg.uma.feature.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.gg.uma.feature.checkout.compose.gifting.GiftingComponent
import com.gg.uma.feature.checkout.compose.gifting.GiftingUiData

internal class CheckoutFragmentGiftingContent(
    private val data: GiftingUiData,
    private val fragment: CheckoutFragment
)
{
    @Composable
    operator fun invoke()
    {
        GiftingComponent(
            data,
            fragment.checkoutViewModel
                .isADAEnabledState
                .collectAsState(),
            CheckoutFragmentRetriggerGifting(
                fragment = fragment
            )
        )
    }
}
