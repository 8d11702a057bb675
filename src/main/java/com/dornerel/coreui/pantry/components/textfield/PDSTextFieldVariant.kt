package com.dornerel.coreui.pantry.components.textfield

/**
 * Defines the visual variants of the [PDSTextField] input box: OUTLINED draws a border on the
 * baseline background, FILLED draws the sunken background with no border until focused or in error.
 */
enum class PDSTextFieldVariant {
    OUTLINED,
    FILLED
}
