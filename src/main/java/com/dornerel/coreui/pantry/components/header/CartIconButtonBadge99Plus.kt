package com.dornerel.coreui.pantry.components.header

import androidx.compose.runtime.Composable
import com.dornerel.coreui.pantry.components.button.CartIconButton

@Composable
fun CartIconButtonBadge99Plus() {

        // Because badgeText is a String, it can carry a capped label like "99+".
        CartIconButton(
            contentDescription = "",
            badgeText = "99+",
            showBadge = true,
            onClick = {

            }
        )

}
