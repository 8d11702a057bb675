/*
 * Holds one indicator item's styling: state-keyed property blocks, container properties, an
 * optional transition and text.
 */
package com.raltetia.core.model.layout

data class ProgressIndicatorItemStyleModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val propertiesTransition: LayoutStyleTransitionModel?,
    val text: TextModel,
)
