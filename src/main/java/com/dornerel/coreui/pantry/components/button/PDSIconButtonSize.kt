package com.dornerel.coreui.pantry.components.button

import androidx.compose.ui.unit.Dp
import compose.PDSGlobal

/**
 * The size of the icon an icon button shows.
 */
enum class PDSIconButtonSize(val iconSize: Dp) {
    Small(PDSGlobal.sizeHeight400),
    Big(PDSGlobal.sizeHeight600)
}
