package com.dornerel.coreui.pantry.motions

/**
 * Defines the types of animations available in the PDS Animation System.
 */
enum class PDSAnimation {
    /**
     * PDSAnimationDuration treats FADE_IN and ENTER as incoming and gives them the longer
     * duration.
     */
    FADE_IN, FADE_OUT, ENTER, EXIT
}
