/*
 * Wraps the cart icon in a button that passes the item to navigate on click; the item must be a
 * Cart.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun ActionItemNavigateClick(
    navigate: (PDPActionItem) -> Unit,
    item: PDPActionItem
) {
    IconButton(onClick = { navigate(item) }) {
        return@IconButton CartIconContent(item)
    }
}
