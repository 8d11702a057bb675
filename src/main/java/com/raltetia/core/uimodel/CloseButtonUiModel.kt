package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * A button that closes the placement; it carries only the shared button fields.
 */
data class CloseButtonUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    override val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    override val buttonProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    override val transitionProperty: ContainerPropertiesUiModel?,
    override val transitionDuration: Int,
    override val children: List<UiModel>,
) : BlockStateUiModel, ButtonUiModelContract
