/*
 * Shows the plus_outlined_16 drawable as a Compose Material Icon tinted white; it takes no
 * parameters, so every call draws the same icon.
 */
package com.gg.uma.feature.shoppinglist.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.dornerel.andztp.R

@Composable
fun AllListDetailsPlusIcon() {
    Icon(
        painter = painterResource(id = R.drawable.plus_outlined_16),
        contentDescription = "",
        tint = Color.White
    )
}
