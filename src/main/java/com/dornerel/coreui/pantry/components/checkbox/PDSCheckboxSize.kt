/*
 * Two size options for the checkbox component, small and medium.
 */
package com.dornerel.coreui.pantry.components.checkbox

enum class PDSCheckboxSize {
    SMALL,
    MEDIUM
}
