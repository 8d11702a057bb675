package com.dornerel.coreui.pantry.components.stepper.v2

/**
 * Visual states for [PDSStepper]. 
 * Use these states to customize the appearance based on use case.
 * For example:  
 * - [DEFAULT] - normal stepper
 * - [PRESSED] - stepper in pressed state
 * - [DISABLED] - stepper in a disabled state
 */

enum class PDSStepperState {
    DISABLED,
    PRESSED,
    DEFAULT
}
