package com.dornerel.coreui.pantry.components.actiongroup

/**
 * Because the class is sealed, a `when` over it can cover every case without an else branch, so
 * adding a variant makes each exhaustive `when` fail to compile until it handles the new case.
 * Equality of `TwoButtons` also compares the click lambdas, usually by identity.
 */
sealed class PDSTopActionData {
    /**
     * Content for the top action area.
     *
     * This sealed class provides a structured way to define the different types of content
     * that can be displayed as the top action, such as two buttons, a single button,
     * or a stepper combined with a button.
     */
    /**
     * Represents a top action with two buttons.
     *
     * @param twoButtonsData Data for the two buttons.
     */
    data class TwoButtons(val twoButtonsData: PDSTwoButtonsData) : PDSTopActionData()

    /**
     * Represents a single button as the top action.
     *
     * @param singleButtonData Data for the single button.
     */
    data class SingleButton(val singleButtonData: PDSSingleButtonData) : PDSTopActionData()

    /**
     * Represents a top action with a stepper and a button.
     *
     * @param stepperAndButtonData Data for the stepper and button combination.
     */
    data class StepperAndButton(val stepperAndButtonData: PDSStepperAndButtonData) : PDSTopActionData()

    /**
     * Represents a top action with a stepper and a single action button.
     *
     * @param stepperButtonData Data for the stepper and button combination.
     */
    data class StepperButton(val stepperButtonData: PDSStepperButtonData) : PDSTopActionData()

    /**
     * Represents a top action with a stepper and a single icon button.
     *
     * @param iconButtonAndStepperData Data for the icon button and stepper combination.
     */
    data class IconButtonAndStepper(val iconButtonAndStepperData: PDSIconButtonAndStepperData) : PDSTopActionData()
}
