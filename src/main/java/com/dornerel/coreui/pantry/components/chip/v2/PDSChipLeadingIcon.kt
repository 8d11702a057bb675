package com.dornerel.coreui.pantry.components.chip.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.PDSGlobal

/**
 * The PDS chip with an icon before its label. The icon is drawn in the label slot, a space/100
 * gap ahead of the label, so it takes the chip's icon colour and shows wherever the variant shows
 * the label.
 */
@Composable
fun PDSChip(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    variant: ChipVariant = ChipVariant.FILTER,
    label: @Composable (ChipColors) -> Unit,
    leadingIcon: @Composable () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    disabled: Boolean = false,
    iconChipContentDescription: String = "",
    onClick: () -> Unit = {},
) {
    PDSChip(
        modifier = modifier,
        selected = selected,
        variant = variant,
        label = { chipColors ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100),
                verticalAlignment = Alignment.CenterVertically
            ) {
                leadingIcon()
                label(chipColors)
            }
        },
        trailing = trailing,
        disabled = disabled,
        iconChipContentDescription = iconChipContentDescription,
        onClick = onClick
    )
}
