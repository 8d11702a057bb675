/*
 * Draws a theme-tinted app bar icon for an action item, taking the drawable from the item's id.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.dornerel.mcommerce.android.R

import compose.PDSTheme

@Composable
fun ActionItemIcon(item: PDPActionItem) {
    Icon(
        painter = painterResource(
            id = if (item is PDPActionItem.Search) item.id else (item as PDPActionItem.Cart).id,
        ),
        contentDescription = stringResource(id = R.string.close_button),
        tint = PDSTheme.colorForegroundPrimary
    )
}
