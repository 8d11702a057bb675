package com.dornerel.coreui.pantry.components.spinnerIndicator.v2

import androidx.compose.ui.unit.Dp
import compose.PDSGlobal

/**
 * Sizes of the [PDSSpinner]: XSMALL fits beside a line of text, MEDIUM stands alone.
 */
enum class PDSSpinnerSize(val size: Dp) {
    XSMALL(PDSGlobal.sizeHeightMinH200),
    MEDIUM(PDSGlobal.sizeHeightMinH800)
}
