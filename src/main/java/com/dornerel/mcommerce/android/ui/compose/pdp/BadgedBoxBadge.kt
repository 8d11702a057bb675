/*
 * Draws the cart count badge in a box scope, with a primary-foreground fill and white text from
 * BadgeCountText.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import compose.PDSGlobal
import compose.PDSTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.BadgedBoxBadge(cartCount: State<String?>) {
    // Only the end side gets padding (space200), so the badge sits inward from the box's end edge
    // while its top and start stay flush.
    Badge(
        modifier = Modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = PDSGlobal.space200,
            bottom = 0.dp),
        backgroundColor = PDSTheme.colorForegroundPrimary,
        contentColor = Color.White,
        content = { BadgeCountText(cartCount) }
    )
}
