/*
 * Provides one shared composable lambda that draws the outlined search icon, described to
 * accessibility services by a fixed English string.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dornerel.andztp.R as AndztpR

object `ComposableSingletons$ShoppingListEntryPageKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AndztpR.drawable.search_outlined_24),
            contentDescription = "search products or deals"
        )
    }
}
