/*
 * Holds one composable lambda that draws the outlined edit icon; its content description is read
 * from a string resource rather than a literal.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R as AndztpR

object `ComposableSingletons$ShoppingListItemCardsKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painterResource(AndztpR.drawable.edit_outlined_16),
            stringResource(AndztpR.string.close_button))
    }
}
