package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment

/**
 * @property properties The properties of the indicator item.
 * @property contentAlignments List containing the different [Alignment]s for the different states.
 * @property basicTextUiModel The [BasicTextUiModel] containing the properties to render the text inside the container.
 * @property indicatorItemProperties The [ContainerPropertiesUiModel]s of the indicator item.
 * @property transitionProperty The [ContainerPropertiesUiModel] the indicator item transitions to.
 * @property transitionDuration The duration of the transition between the [indicatorItemProperties] properties and the [transitionProperty].
 */
data class IndicatorItemUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val contentAlignments: List<BasicStateBlockUiModel<Alignment>>,
    val basicTextUiModel: BasicTextUiModel,
    val indicatorItemProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int,
) : BlockStateUiModel
