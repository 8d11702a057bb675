/*
 * Describes a column of child UiModels as an immutable data class, giving arrangement, alignment
 * and properties as lists of BasicStateBlockUiModel.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * Callers may omit the last three parameters; columnProperties and transitionProperty then stay
 * null and transitionDuration stays 0.
 */
data class ColumnUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val verticalArrangements: List<BasicStateBlockUiModel<Arrangement.Vertical>>,
    val horizontalAlignments: List<BasicStateBlockUiModel<Alignment.Horizontal>>,
    val overflow: List<OverflowUiModel>,
    val groupDescendants: Boolean,
    val children: List<UiModel>,
    val columnProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>? = null,
    val transitionProperty: ContainerPropertiesUiModel? = null,
    val transitionDuration: Int = 0,
) : BlockStateUiModel
