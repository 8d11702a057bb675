package com.dornerel.coreui.pantry.components.textfield

import androidx.compose.ui.unit.Dp
import compose.PDSGlobal

/**
 * Defines the available heights of the [PDSTextField] input box. The box grows past this height
 * for multi-line text.
 */
enum class PDSTextFieldSize(val minHeight: Dp) {
    SMALL(PDSGlobal.sizeHeight800),
    MEDIUM(PDSGlobal.sizeHeight900),
    LARGE(PDSGlobal.sizeHeight1000)
}
