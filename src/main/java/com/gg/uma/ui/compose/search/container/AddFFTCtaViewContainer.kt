/*
 * Shows bold, small text offering to add the search query to a list, inside a box aligned to the
 * top start; the caller's modifier styles the box and a flag picks the text color.
 */
package com.gg.uma.ui.compose.search.container

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dornerel.mcommerce.android.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

@Composable
fun AddFFTCtaView(
    searchQuery: String, selectedBackground: Boolean, modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier, contentAlignment = Alignment.TopStart
    ) {
        // The search query fills the format argument of the string resource.
        val text =
            stringResource(id = R.string.search_add_item_to_list, searchQuery)
        // The Primary color is used on a selected background, otherwise NeutralHighInverse.
        val textColor = if (selectedBackground) {
            TextToken.Color.Primary
        } else {
            TextToken.Color.NeutralHighInverse
        }
        // The padding is applied to the text, not the box, so the caller's modifier stays separate
        // from the text's insets.
        PDSText(
            text, modifier = Modifier.padding(
                start = PDSGlobal.sizeHeight200,
                top = PDSGlobal.sizeHeight20,
                end = PDSGlobal.sizeHeight200,
                bottom = PDSGlobal.sizeHeight20
            ), color = textColor, size = TextToken.Size.Small, weight = TextToken.Weight.Bold
        )
    }
}
