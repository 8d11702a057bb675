/*
 * Fields every button UI model shares: per-breakpoint row arrangements, vertical alignments and
 * container styles, a transition target with its duration, and the children. toButtonUiModel fills
 * them the same way for each button kind.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * What the button components read from every button model.
 */
interface ButtonUiModelContract {
    val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>
    val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>
    val buttonProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?
    val transitionProperty: ContainerPropertiesUiModel?
    val transitionDuration: Int
    val children: List<UiModel>
}
