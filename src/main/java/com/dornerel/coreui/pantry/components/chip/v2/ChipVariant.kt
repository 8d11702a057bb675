/*
 * Four chip kinds: filter, input, menu and icon.
 */
package com.dornerel.coreui.pantry.components.chip.v2

enum class ChipVariant {
    FILTER,
    INPUT,
    MENU,
    ICON
}
