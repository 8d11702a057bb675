/*
 * Lists the two legacy stepper looks that StepperColors picks colors by.
 */
package com.dornerel.coreui.pantry.components.stepper

@Deprecated(message = "Legacy stepper state, see com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant")
enum class PDSStepperVariant {
    FILLED,
    OUTLINED
}
