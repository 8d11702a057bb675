/*
 * Holds the display data for a progress control: per-state style, layout and button lists, an
 * optional transition style with its duration, a direction and its child models.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * Every member except direction overrides a member of BlockStateUiModel or ButtonUiModelContract,
 * so direction can only be read through this class.
 */
data class ProgressControlUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    override val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    override val buttonProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    override val transitionProperty: ContainerPropertiesUiModel?,
    override val transitionDuration: Int,
    val direction: ProgressionDirectionUiModel,
    override val children: List<UiModel>,
) : BlockStateUiModel, ButtonUiModelContract
