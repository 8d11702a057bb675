/*
 * Shows the cart count in white and recomposes when the state changes; a null count renders as
 * empty text.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.BadgeCountText(cartCount: State<String?>) {
    Text(cartCount.value ?: "", color = Color.White)
}
