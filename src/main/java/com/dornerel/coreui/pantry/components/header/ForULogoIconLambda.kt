/*
 * Draws the logo drawable as an icon, with horizontal padding taken from the PDSGlobal space300
 * token.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import compose.PDSGlobal

@Composable
fun ForULogoIconLambda() {

    Icon(
        painterResource(com.dornerel.coreui.R.drawable.ic_for_u_logo2),
        contentDescription = "",
        modifier = Modifier.padding(horizontal = PDSGlobal.space300),
        tint = Color.Unspecified


    )

}
