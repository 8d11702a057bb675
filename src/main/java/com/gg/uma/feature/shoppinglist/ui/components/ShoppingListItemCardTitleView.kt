/*
 * Shows an item title in medium semibold text, limited to two lines, and strikes it through while
 * the item is checked.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

@Composable
fun ShoppingListItemCardTitleView(
    modifier: Modifier,
    itemTitle: String,
    isChecked: Boolean
) {
    PDSText(
        text = itemTitle,
        maxLines = 2,
        modifier = modifier,
        size = TextToken.Size.Medium,
        weight = TextToken.Weight.SemiBold,
        textDecoration = if (isChecked) TextDecoration.LineThrough else TextDecoration.None,
    )
}
