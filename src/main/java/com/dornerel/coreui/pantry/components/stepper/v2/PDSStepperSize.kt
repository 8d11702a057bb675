package com.dornerel.coreui.pantry.components.stepper.v2

/**
 * Base height variants supported by [PDSStepper]. 
 * Use this to configure the height and size of the stepper component.
 */

enum class PDSStepperSize {
    /**
     * Lookups in PDSStepperDimens without an else must cover every size.
     */
    SMALL,
    MEDIUM,
    LARGE
}
