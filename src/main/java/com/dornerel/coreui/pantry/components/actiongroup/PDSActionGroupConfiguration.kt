/*
 * Names the nine layouts an action group can take, combining buttons, steppers, labels and links.
 */
package com.dornerel.coreui.pantry.components.actiongroup

enum class PDSActionGroupConfiguration {
    SINGLE_BUTTON,

    TWO_BUTTONS,

    ICON_BUTTON_AND_STEPPER,

    STEPPER_BUTTON,

    BUTTON_AND_LINK,

    STEPPER_AND_BUTTON,

    STACKED_BUTTONS,

    SINGLE_BUTTON_LABEL_AND_LINK,

    TWO_BUTTON_AND_LABEL;
}
