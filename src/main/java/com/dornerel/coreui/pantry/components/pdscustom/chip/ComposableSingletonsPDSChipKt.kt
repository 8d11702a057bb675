/*
 * Holds six fixed composable lambdas that are built once and reused as PDSChip content. Four of
 * them render PDSChipLabel, one for each combination of the selected and enabled flags, and two
 * render drawable icons.
 */
package com.dornerel.coreui.pantry.components.pdscustom.chip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.dornerel.coreui.R

/**
 * Shared composable lambda instances used by PDSChip.
 */
@Suppress("TopLevelPropertyNaming")
internal object ComposableSingletonsPDSChipKt {

    /**
     * Label in the selected and enabled state.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        PDSChipLabel(
            label = "Selcted",
            selected = true,
            enabled = true
        )
    }

    /**
     * Unlike the others, this lambda takes no RowScope receiver; Color.Unspecified as the tint
     * draws the drawable in its own colors.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_earned_reward
            ), contentDescription = "", modifier = Modifier, tint = Color.Unspecified
        )
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        PDSChipLabel(
            label = "Default",
            selected = false,
            enabled = true
        )
    }

    /**
     * Both flags are false here: the label is unselected and disabled.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        PDSChipLabel(
            label = "Disable",
            selected = false,
            enabled = false
        )
    }

    internal val lambda_5: @Composable RowScope.() -> Unit = {
        PDSChipLabel(
            label = "Selected Disable",
            selected = true,
            enabled = false
        )
    }

    /**
     * Uses the same icon setup as lambda_2 but has a RowScope receiver, so it can fill a row
     * content slot.
     */
    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.filter_outlined_16
            ), contentDescription = "", modifier = Modifier, tint = Color.Unspecified
        )
    }
}
