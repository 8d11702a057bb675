/*
 * Stepper configurations. STEPPER and LEADING_ICON change the disabled coloring in
 * PDSStepperColors.
 */
package com.dornerel.coreui.pantry.components.stepper.v2

enum class PDSStepperConfiguration {
    LEADING_ICON,
    LABEL_ONLY,
    NUMERIC_ONLY,
    STEPPER;
}
