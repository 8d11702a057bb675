/*
 * Lists six input kinds: text, number, dropdown, radio button, checkbox and switch.
 */
package com.obrelia.sdk.model

enum class InputType {
    String,
    Number,
    Dropdown,
    RadioButton,
    Checkbox,
    Switch
}
