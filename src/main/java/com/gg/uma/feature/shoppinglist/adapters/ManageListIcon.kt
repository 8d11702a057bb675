/*
 * Draws the horizontal more-options icon, using the manage-list string as its content description
 * so screen readers announce it.
 */
package com.gg.uma.feature.shoppinglist.adapters

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun ManageListIcon() {
    Icon(
        painter = painterResource(id = com.dornerel.andztp.R.drawable.more_options_horizontal_outlined_16),
        contentDescription = stringResource(id = com.dornerel.mcommerce.android.R.string.manage_list)
    )
}
