/*
 * Icon button that passes its item to navigate when clicked, drawing whatever content the caller
 * supplies.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun ActionItemNavigateClickAlt(
    navigate: (PDPActionItem) -> Unit,
    item: PDPActionItem,
    content: @Composable () -> Unit
) {
    IconButton(
        onClick = {
            navigate(item)
        }) {
        content()
    }
}
