package com.dornerel.coreui.pantry.components.stepper.v2

/**
 *The visual variant to use for [PDSStepper]. 
 *Change this to switch between the available UI styles. 
 *For example:
 * - [FILLED] shows a filled version without a border.
 * - [OUTLINED] shows an outlined version, suitable when you need a more bordered look.
 */

enum class PDSStepperVariant {
    /**
     * Only OUTLINED gets a border width above zero.
     */
    FILLED,
    OUTLINED
}
