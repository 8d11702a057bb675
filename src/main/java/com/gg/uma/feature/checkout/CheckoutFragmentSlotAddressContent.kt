/*
 * Composes the slot and address section when invoked. It gives SlotSectionInfoComponent the UI
 * data, the ADA flag collected as Compose state, and two callbacks: the first opens slot selection
 * and the second calls navigateToCDP.
 */
package com.gg.uma.feature.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.gg.uma.feature.checkout.compose.slotsection.SlotSectionInfoComponent
import com.gg.uma.feature.checkout.compose.slotsection.SlotSectionInfoUiData

internal class CheckoutFragmentSlotAddressContent(
    private val data: SlotSectionInfoUiData,
    private val fragment: CheckoutFragment
)
{
    @Composable
    operator fun invoke()
    {
        // Both callbacks have the same type, so swapping their order still compiles but swaps the
        // two actions.
        SlotSectionInfoComponent(
            data,
            fragment.checkoutViewModel
                .isADAEnabledState
                .collectAsState(),
            CheckoutFragmentNavigateToSlotSelection(
                fragment = fragment
            ),
            CheckoutFragmentNavigateToCdp(
                fragment = fragment
            )
        )
    }
}
