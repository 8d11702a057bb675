/*
 * Groups six composable lambdas as object fields, so each instance is built once and shared across
 * call sites. Search, overflow, add and chevron icons sit beside a chip label, and the icons
 * differ in whether they carry a description.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R as AndztpR
import com.dornerel.coreui.pantry.components.chip.v2.ChipColors
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipLabel
import com.dornerel.mcommerce.android.R as McommerceR

object `ComposableSingletons$ShoppingListDetailsScreenComponentsKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(painterResource(AndztpR.drawable.search_outlined_24), "search products or deals")
    }

    /**
     * This horizontal more-options icon is announced with the manage-list string, unlike the
     * undescribed copy in lambda_6.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(painterResource(AndztpR.drawable.more_options_horizontal_outlined_16), stringResource(McommerceR.string.manage_list))
    }

    /**
     * The explicit Color.White tint overrides the content-color tint that Icon would otherwise
     * apply.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(painterResource(AndztpR.drawable.plus_outlined_16), "", tint = Color.White)
    }

    /**
     * The chevron has no description, so it is decorative.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Icon(painter = painterResource(AndztpR.drawable.chevron_down_outlined_16), null)
    }

    /**
     * Forwards the ChipColors given by the enclosing chip to PDSChipLabel, together with the
     * localized manage-list text.
     */
    internal val lambda_5: @Composable (ChipColors) -> Unit = { chipColors ->
        PDSChipLabel(stringResource(id = McommerceR.string.manage_list), chipColors)
    }

    /**
     * Same drawable as lambda_2, but with a null description, so screen readers skip it.
     */
    internal val lambda_6: @Composable () -> Unit = {
        Icon(painterResource(AndztpR.drawable.more_options_horizontal_outlined_16), null)
    }
}
