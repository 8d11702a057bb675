/*
 * Lists the three sizes that the legacy stepper offers.
 */
package com.dornerel.coreui.pantry.components.stepper

@Deprecated(message = "Legacy stepper size, see com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperSize")
enum class PDSStepperSize {
    SMALL,
    MEDIUM,
    LARGE
}
