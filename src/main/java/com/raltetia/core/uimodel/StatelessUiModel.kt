package com.raltetia.core.uimodel

/**
 * A node with one style per breakpoint and no interaction states.
 */
sealed interface StatelessUiModel : UiModel {
    val properties: List<StatelessStyleUiModel<GeneralPropertiesUiModel>>?
}
