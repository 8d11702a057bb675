/*
 * One shared composable lambda draws the filled location drawable as a tag icon; its null
 * contentDescription makes accessibility services skip it.
 */
package com.dornerel.coreui.pantry.components.tag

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
