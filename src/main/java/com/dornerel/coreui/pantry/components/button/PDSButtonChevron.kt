package com.dornerel.coreui.pantry.components.button

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dornerel.coreui.R

/**
 * The PDS button with a right chevron after its label when [showChevron] is set, as for buttons
 * that lead on to another screen.
 */
@Composable
fun PDSButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    label: String? = null,
    text: String? = null,
    color: PDSButtonColor = PDSButtonColor.PRIMARY,
    size: PDSButtonSize = PDSButtonSize.MEDIUM,
    fullWidth: Boolean = false,
    variant: PDSButtonVariant = PDSButtonVariant.FILLED,
    showChevron: Boolean,
) {
    PDSButton(
        onClick = onClick,
        modifier = modifier,
        disabled = disabled,
        label = label ?: text,
        color = color,
        size = size,
        fullWidth = fullWidth,
        variant = variant,
        trailing = if (showChevron) {
            { Icon(painter = painterResource(id = R.drawable.chevron_right_outlined_16), contentDescription = null) }
        } else {
            null
        }
    )
}
