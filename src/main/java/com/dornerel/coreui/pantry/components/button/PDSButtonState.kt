package com.dornerel.coreui.pantry.components.button

/**
 * Defines the interactive states for buttons.
 */
enum class PDSButtonState {
    /**
     * DISABLED, PRESSED and DEFAULT are the full set of interactive states.
     */
    DISABLED,
    PRESSED,
    DEFAULT
}
