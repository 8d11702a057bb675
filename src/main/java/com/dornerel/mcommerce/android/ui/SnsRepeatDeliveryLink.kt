/*
 * Primary-coloured link showing the given text; a click sets maintainCheckBoxState, then calls
 * saveScheduleCta with the fragment's bundle and the save-and-schedule label flag.
 */
package com.dornerel.mcommerce.android.ui

import androidx.compose.runtime.Composable
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink

@Composable
internal fun SnsRepeatDeliveryLink(
    text: String,
    fragment: ProductDetailsFragment
) = PDSLink(
    text = text,
    color = LinkToken.Color.Primary
) {
    fragment.run {
        maintainCheckBoxState = true
        mainActivityViewModel.saveScheduleCta(getBundle(), isSaveAndScheduleBtnLabel = true)
    }
}
