/*
 * Provides one shared composable lambda that draws the outlined search icon, with a fixed English
 * content description for screen readers.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dornerel.andztp.R as AndztpR

object `ComposableSingletons$ShoppingListMyDealsPageKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AndztpR.drawable.search_outlined_24),
            contentDescription = "search products or deals"
        )
    }
}
