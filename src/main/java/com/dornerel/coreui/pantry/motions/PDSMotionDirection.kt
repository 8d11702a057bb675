package com.dornerel.coreui.pantry.motions

/**
 * Defines possible motion directions for animations.
 */
enum class PDSMotionDirection {
    /**
     * Declaration order fixes ordinal and the order of entries.
     */
    LEFT, RIGHT, UP, DOWN
}
