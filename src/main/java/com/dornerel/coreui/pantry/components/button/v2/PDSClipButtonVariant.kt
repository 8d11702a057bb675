package com.dornerel.coreui.pantry.components.button.v2

/**
 * Whether the clip button still offers the clip (UN_CLIPPED) or shows it done (CLIPPED).
 */
enum class PDSClipButtonVariant {
    UN_CLIPPED,
    CLIPPED
}
