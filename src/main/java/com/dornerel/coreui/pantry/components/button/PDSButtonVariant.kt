package com.dornerel.coreui.pantry.components.button

/**
 * Defines the visual variants (styles) of buttons.
 */
enum class PDSButtonVariant {
    /**
     * ButtonDimens gives borders only to OUTLINED and SUBTLE, and every other variant gets none.
     */
    FILLED,
    OUTLINED,
    SUBTLE,
    TRANSPARENT,
    ELEVATED,
    OUTLINED_INVERSE,
    TRANSPARENT_INVERSE
}
