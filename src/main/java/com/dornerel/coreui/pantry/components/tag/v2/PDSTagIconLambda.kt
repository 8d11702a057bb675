/*
 * Shared composable lambda that draws the filled location drawable as an icon; null
 * contentDescription keeps accessibility services from announcing it.
 */
package com.dornerel.coreui.pantry.components.tag.v2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dornerel.coreui.R

internal val PDSTagIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.location_filled_12),
        contentDescription = null
    )
}
