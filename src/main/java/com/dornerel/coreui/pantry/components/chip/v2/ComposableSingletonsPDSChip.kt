/*
 * Holds fixed composable lambdas that draw chip labels and icons from app resources. Label lambdas
 * take ChipColors and hand it, with a localized string, to PDSChipLabel. Icon lambdas draw a
 * drawable through Icon. Being vals on an object, each lambda is a single shared instance.
 */
package com.dornerel.coreui.pantry.components.chip.v2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.R

/**
 * Composable lambdas for PDSChip labels and icons, created once and reused across recompositions.
 * Named after its file: the compiler itself generates ComposableSingletons$PDSChipKt for PDSChip.kt.
 */
internal object ComposableSingletonsPDSChip {

    /**
     * The lambda takes ChipColors from the caller instead of fixing colors here, so one label
     * follows whatever color state the chip passes in.
     */
    internal val lambda_1: @Composable (chipColors: ChipColors) -> Unit = { chipColors ->
        PDSChipLabel(stringResource(R.string.filter_selected), chipColors)
    }

    internal val lambda_2: @Composable (chipColors: ChipColors) -> Unit = { chipColors ->
        PDSChipLabel(stringResource(R.string.input), chipColors)
    }

    /**
     * A null contentDescription marks the icon as decorative, leaving accessibility to the chip's
     * text label.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.plus_outlined_16),
            contentDescription = null
        )
    }

    internal val lambda_4: @Composable (chipColors: ChipColors) -> Unit = { chipColors ->
        PDSChipLabel(stringResource(R.string.menu), chipColors)
    }

    internal val lambda_5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.chevron_down_outlined_16),
            contentDescription = null
        )
    }

    internal val lambda_6: @Composable (chipColors: ChipColors) -> Unit = { chipColors ->
        PDSChipLabel(stringResource(R.string.filter), chipColors)
    }

    internal val lambda_7: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.filter_outlined_16),
            contentDescription = null
        )
    }

    internal val lambda_8: @Composable (chipColors: ChipColors) -> Unit = { chipColors ->
        PDSChipLabel(stringResource(R.string.disabled), chipColors)
    }

    /**
     * stringResource resolves during composition, so the text follows the current locale and
     * configuration.
     */
    internal val lambda_9: @Composable (chipColors: ChipColors) -> Unit = { chipColors ->
        PDSChipLabel(stringResource(R.string.disabled_selected), chipColors)
    }
}
