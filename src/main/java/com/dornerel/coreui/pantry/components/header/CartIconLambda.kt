/*
 * Draws the outlined cart icon as a fixed 100 dp square with an empty content description.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.R

/**
 * Because this is a RowScope extension, it can only be called from inside a Row's content.
 */
@Composable
private fun RowScope.CartIconLambda() {

        Icon(
            painterResource(R.drawable.cart_outlined_24),
            "",
            Modifier.size(100.dp)
        )

}
