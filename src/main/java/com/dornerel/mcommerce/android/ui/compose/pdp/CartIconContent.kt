/*
 * Draws the cart drawable as a theme-tinted icon, used as the content of the cart navigation
 * button.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.dornerel.mcommerce.android.R

import compose.PDSTheme

@Composable
fun CartIconContent(item: PDPActionItem) {
    Icon(
        painter = painterResource(id = (item as PDPActionItem.Cart).id),
        contentDescription = stringResource(id = R.string.close_button),
        modifier = Modifier,
        tint = PDSTheme.colorForegroundPrimary
    )
}
