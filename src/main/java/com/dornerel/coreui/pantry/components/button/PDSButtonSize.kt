package com.dornerel.coreui.pantry.components.button

/**
 * Defines available sizes for buttons.
 * These sizes correspond to different heights and paddings.
 */
enum class PDSButtonSize {
    /**
     * ButtonDimens maps every size without else, so new entries need mappings there.
     */
    SMALL,
    MEDIUM,
    LARGE
}
