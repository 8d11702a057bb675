/*
 * Holds a button's label, click handler and accessibility text, which defaults to the label.
 */
package com.dornerel.coreui.pantry.components.pdscustom

data class ButtonAttributes(
    val text: String,
    val contentDescription: String = text,
    val onClick: () -> Unit
)
