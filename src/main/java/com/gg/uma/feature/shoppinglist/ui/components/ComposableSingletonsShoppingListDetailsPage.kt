/*
 * Holds three composable icon lambdas as object fields, so each is created once and reused as slot
 * content wherever it is referenced.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R as AndztpR
import com.dornerel.mcommerce.android.R as McommerceR

object `ComposableSingletons$ShoppingListDetailsPageKt` {
    /**
     * The chevron-down icon has a null content description, so accessibility services treat it as
     * decorative.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painterResource(
                AndztpR.drawable.chevron_down_outlined_16
            ), null
        )
    }

    /**
     * Color.Unspecified turns off Icon's tint, so the drawable renders in its own colors; the
     * manage-list string doubles as its spoken label.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(painterResource(McommerceR.drawable.ic_manage_list_new), stringResource(McommerceR.string.manage_list), tint = Color.Unspecified)
    }

    /**
     * The search icon's description is a hard-coded English literal rather than a string resource,
     * so it is not localized.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(painterResource(AndztpR.drawable.search_outlined_24), "search products or deals")
    }
}
