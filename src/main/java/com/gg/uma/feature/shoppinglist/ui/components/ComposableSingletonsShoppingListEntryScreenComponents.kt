/*
 * Holds three icon lambdas (add-to-list, camera and close) as object fields, so each is created
 * once and reused as slot content.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R as AndztpR
import com.dornerel.mcommerce.android.R as McommerceR

object `ComposableSingletons$ShoppingListEntryScreenComponentsKt` {
    /**
     * The add-to-list icon passes a null description, so it is treated as decorative.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(painter = painterResource(id = AndztpR.drawable.add_to_list_outlined_16), contentDescription = null)
    }

    /**
     * The camera icon is also decorative, with no description.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(painterResource(AndztpR.drawable.camera_outlined_16), null)
    }

    /**
     * Only this close icon carries a localized description, taken from the close-list-info string.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(painter = painterResource(id = AndztpR.drawable.close_outlined_16), contentDescription = stringResource(id = McommerceR.string.close_list_info))
    }
}
