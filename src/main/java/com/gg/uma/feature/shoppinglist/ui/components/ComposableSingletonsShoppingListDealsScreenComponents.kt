/*
 * Keeps two composable lambdas as object fields, so each is created once and can be passed as slot
 * content: a chip label and a small filter icon.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R as AndztpR
import com.dornerel.coreui.pantry.components.chip.v2.ChipColors
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipLabel
import com.dornerel.mcommerce.android.R as McommerceR

object `ComposableSingletons$ShoppingListDealsScreenComponentsKt` {
    /**
     * Takes ChipColors from the calling chip and forwards them unchanged to PDSChipLabel, together
     * with the localized manage-list text.
     */
    internal val lambda_1: @Composable (ChipColors) -> Unit = { chipColors ->
        PDSChipLabel(stringResource(id = McommerceR.string.manage_list), chipColors)
    }

    /**
     * A null content description marks the filter icon as decorative, so screen readers skip it.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(painter = painterResource(id = AndztpR.drawable.filter_outlined_16), contentDescription = null)
    }
}
