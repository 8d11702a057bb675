/*
 * Holds one shared composable lambda that draws the outlined search icon, with a fixed English
 * content description for accessibility services.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dornerel.andztp.R as AndztpR

object `ComposableSingletons$ShoppingListBiaDetailsPageKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(painterResource(AndztpR.drawable.search_outlined_24), "search products or deals")
    }
}
