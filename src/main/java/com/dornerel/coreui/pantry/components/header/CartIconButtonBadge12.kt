package com.dornerel.coreui.pantry.components.header

import androidx.compose.runtime.Composable
import com.dornerel.coreui.pantry.components.button.CartIconButton

@Composable
fun CartIconButtonBadge12() {

        // badgeText is a String, so the count is passed as text.
        CartIconButton(
            contentDescription = "",
            badgeText = "12",
            showBadge = true,
            onClick = {

            }
        )

}
