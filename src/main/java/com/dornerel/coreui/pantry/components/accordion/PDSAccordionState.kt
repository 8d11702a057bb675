/*
 * Lists the three accordion states. DISABLED makes header taps do nothing.
 */
package com.dornerel.coreui.pantry.components.accordion

enum class PDSAccordionState {
    COLLAPSED, EXPANDED, DISABLED
}
