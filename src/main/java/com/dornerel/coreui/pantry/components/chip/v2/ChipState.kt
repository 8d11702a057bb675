/*
 * Interaction states of a chip; ChipColors branches on these three values.
 */
package com.dornerel.coreui.pantry.components.chip.v2

enum class ChipState {
    DISABLED,
    PRESSED,
    DEFAULT,
}
