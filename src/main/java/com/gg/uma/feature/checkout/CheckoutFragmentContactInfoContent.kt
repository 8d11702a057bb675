/*
 * Composes the contact info section when invoked. It gives ContactInfoComponent the UI data, the
 * view model's section-header setting and the ADA flag, plus a callback that opens contact info.
 * Only the ADA flag is collected as Compose state; the header setting is passed as read.
 */
package com.gg.uma.feature.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.gg.uma.feature.checkout.compose.contactinfo.ContactInfoComponent
import com.gg.uma.feature.checkout.compose.contactinfo.ContactInfoUiData

internal class CheckoutFragmentContactInfoContent(
    private val data: ContactInfoUiData,
    private val fragment: CheckoutFragment
)
{
    @Composable
    operator fun invoke()
    {
        ContactInfoComponent(
            data,
            fragment.checkoutViewModel
                .isCheckoutSectionHeaderEnabled,
            fragment.checkoutViewModel
                .isADAEnabledState
                .collectAsState(),
            CheckoutFragmentNavigateToContactInfo(
                fragment = fragment
            )
        )
    }
}
