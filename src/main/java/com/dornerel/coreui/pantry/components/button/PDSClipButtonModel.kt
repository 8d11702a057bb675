package com.dornerel.coreui.pantry.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import compose.PDSTheme

/**
 * Everything a clip button shows and does, in one model: its clip status, the tint of its icon and
 * the action of a tap.
 */
data class PDSClipButtonModel(
    val status: PDSClipButtonStatus = PDSClipButtonStatus.UN_CLIPPED,
    val iconTintColor: Color = PDSTheme.colorOutlinePrimary,
    val onClick: () -> Unit = {}
)

/**
 * The clip button drawn from a [PDSClipButtonModel].
 */
@Composable
fun PDSClipButton(
    uiModel: PDSClipButtonModel,
    modifier: Modifier = Modifier
) {
    PDSClipButton(
        modifier = modifier,
        status = uiModel.status,
        iconTintColor = uiModel.iconTintColor,
        onClick = uiModel.onClick
    )
}
