package com.raltetia.core.uimodel

/**
 * A node styled per interaction state (default, pressed, hovered, focussed, disabled), one block
 * per breakpoint.
 */
sealed interface BlockStateUiModel : UiModel {
    val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?
}
