package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.raltetia.core.ui.LinkTarget

/**
 * Link block with its [properties], [buttonProperties], [children],
 * [transitionProperty] and [transitionDuration], pointing at [src];
 * [openTarget] defines what action this link is performing.
 */

internal data class StaticLinkUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    override val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    override val buttonProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    override val transitionProperty: ContainerPropertiesUiModel?,
    override val transitionDuration: Int,
    override val children: List<UiModel>,
    val src: String,
    val openTarget: LinkTarget
) : BlockStateUiModel, ButtonUiModelContract
