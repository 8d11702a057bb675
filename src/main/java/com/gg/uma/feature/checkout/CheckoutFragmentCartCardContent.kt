/*
 * Composes the checkout cart card when the instance is invoked. It renders CartCardSection with
 * the given UI model, the view model's ADA flag collected as Compose state, and a callback that
 * sends the fragment to the cart.
 */
package com.gg.uma.feature.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.gg.uma.feature.checkout.compose.cart.CartCardSection
import com.gg.uma.feature.checkout.compose.cart.CartCardSectionUiModel

internal class CheckoutFragmentCartCardContent(
    private val cartCard: CartCardSectionUiModel,
    private val fragment: CheckoutFragment
)
{
    @Composable
    operator fun invoke()
    {
        CartCardSection(
            cartCard,
            fragment.checkoutViewModel
                .isADAEnabledState
                .collectAsState(),
            CheckoutFragmentNavigateToCart(
                fragment = fragment
            )
        )
    }
}
