package com.dornerel.coreui.pantry.components.actiongroup

/**
 * Data class for rendering a pair of action buttons.
 *
 * @property leftButtonLabel The text label for the left button.
 * @property leftButtonOnClick The lambda to be executed when the left button is clicked.
 * @property rightButtonLabel The text label for the right button.
 * @property rightButtonOnClick The lambda to be executed when the right button is clicked.
 */
data class PDSTwoButtonsData(
    val leftButtonLabel: String,
    val leftButtonOnClick: () -> Unit,
    val rightButtonLabel: String,
    val rightButtonOnClick: () -> Unit,
)
