package com.dornerel.coreui.pantry.components.checkbox

/**
 * Holder for each child checkbox
 * @property label label to display for the checkbox
 * @property state current state of the checkbox
 * @property onClick callback to invoke when the checkbox is clicked
 */
data class ChildCheckbox(
    val label: String,
    val state: Boolean,
    val onClick: (Boolean) -> Unit
)
