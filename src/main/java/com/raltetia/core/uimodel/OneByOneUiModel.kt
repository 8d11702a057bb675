package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment

/**
 * Shows the offers one at a time, moving between them with transitionUiModel.
 */
data class OneByOneUiModel(
    override val properties: List<StatelessStyleUiModel<GeneralPropertiesUiModel>>?,
    override val children: List<UiModel>,
    val contentAlignments: List<StatelessStyleUiModel<Alignment>>,
    override val viewableItems: List<Int>,
    val transitionUiModel: TransitionUiModel,
    val oneByOneProperties: List<StatelessStyleUiModel<ContainerPropertiesUiModel>>? = null,
    val transitionProperty: ContainerPropertiesUiModel? = null,
    val transitionDuration: Int = 0,
) : DistributionUiModel
