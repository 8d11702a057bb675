/*
 * Immutable description of a button that lays out a list of child UI models and may carry a
 * response option and a LinkTarget, shared with other blocks through BlockStateUiModel and
 * ButtonUiModelContract.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.raltetia.core.ui.LinkTarget

/**
 * The properties and buttonProperties lists may be null, while the arrangement and alignment lists
 * and children are required; responseOption is nullable, so a button can exist with no response
 * attached.
 */
data class ResponseButtonUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    override val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    override val children: List<UiModel>,
    override val buttonProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    override val transitionProperty: ContainerPropertiesUiModel?,
    override val transitionDuration: Int,
    val responseOption: ResponseOptionUiModel?,
    val openTarget: LinkTarget
) : BlockStateUiModel, ButtonUiModelContract
