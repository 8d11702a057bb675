/*
 * Lists the legacy stepper states that StepperColors picks colors from.
 */
package com.dornerel.coreui.pantry.components.stepper

@Deprecated(message = "Legacy stepper state, see com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperState")
enum class PDSStepperState {
    DISABLED,
    PRESSED,
    DEFAULT
}
