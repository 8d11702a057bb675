/*
 * Lays out a search icon button, then a cart button with a "12" badge, as row content; neither
 * click handler does anything.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.button.PDSIconButton

/**
 * As a RowScope extension it must run inside a Row, which places the two buttons in call order.
 */
@Composable
private fun RowScope.PDSHeaderActionsLambda() {


    PDSIconButton(
        iconId = R.drawable.search_outlined_24,
        contentDescription = "",
        onClick = {

        }
    )


    CartIconButton(
        contentDescription = "",
        badgeText = "12",
        showBadge = true,
        onClick = {

        }
    )



}
