/*
 * Holds one accordion's title and body, plus a mutable expansion state that starts expanded.
 */
package com.gg.uma.ui.compose.pdp

import com.dornerel.coreui.pantry.components.accordion.PDSAccordionState

data class PDPAccordionUiModel(
    val title: String,
    val content: String,
    var accordionState: PDSAccordionState = PDSAccordionState.EXPANDED,
)
