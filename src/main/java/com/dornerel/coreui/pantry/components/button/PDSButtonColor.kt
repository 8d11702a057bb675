package com.dornerel.coreui.pantry.components.button

/**
 * Defines the color schemes for the button.
 */
enum class PDSButtonColor {
    /**
     * ButtonColor has no else case to hide a third scheme.
     */
    NEUTRAL,
    PRIMARY
}
