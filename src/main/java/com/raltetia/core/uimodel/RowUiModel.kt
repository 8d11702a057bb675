package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * Row block built from [properties], [horizontalArrangements] and [verticalAlignments],
 * with per-state [rowProperties], [transitionProperty] and [transitionDuration].
 */
internal data class RowUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    val overflow: List<OverflowUiModel>,
    val groupDescendants: Boolean,
    val children: List<UiModel>,
    val rowProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>? = null,
    val transitionProperty: ContainerPropertiesUiModel? = null,
    val transitionDuration: Int = 0
) : BlockStateUiModel
