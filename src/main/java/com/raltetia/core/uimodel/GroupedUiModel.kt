/*
 * Holds a group of child UI models as a DistributionUiModel, pairing styled properties and content
 * alignments with transition settings.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment

/**
 * transitionDuration defaults to 0, and groupedProperties and transitionProperty default to null.
 */
data class GroupedUiModel(
    override val properties: List<StatelessStyleUiModel<GeneralPropertiesUiModel>>?,
    override val children: List<UiModel>,
    val contentAlignments: List<StatelessStyleUiModel<Alignment>>,
    override val viewableItems: List<Int>,
    val transitionUiModel: TransitionUiModel,
    val groupedProperties: List<StatelessStyleUiModel<ContainerPropertiesUiModel>>? = null,
    val transitionProperty: ContainerPropertiesUiModel? = null,
    val transitionDuration: Int = 0,
) : DistributionUiModel
