package com.dornerel.coreui.pantry.components.button.v2

/**
 * Interactive states of the clip button; ClipButtonColors picks its colors from them.
 */
enum class PDSClipButtonState {
    DISABLED,
    PRESSED,
    DEFAULT
}
