package com.dornerel.coreui.pantry.components.header

import androidx.compose.runtime.Composable
import com.dornerel.coreui.pantry.components.button.CartIconButton

@Composable
fun CartIconButtonBadge12() {

        // badgeCount is a String, so the count is passed as text.
        CartIconButton(
            contentDescription = "",
            badgeCount = "12",
            onClick = {

            }
        )

}
