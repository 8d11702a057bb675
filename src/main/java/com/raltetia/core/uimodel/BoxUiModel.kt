package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment

/**
 * UI model for Box
 *
 * @property properties Widget attributes
 * @property alignments The alignment of the box content for each state.
 * @property overflow The overflow handling mechanism for content within the box.
 * @property groupDescendants Indicates whether child components are grouped together.
 * @property children List of child UI models
 */
public data class BoxUiModel(
    public override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    public val alignments: List<BasicStateBlockUiModel<Alignment>>?,
    public val overflow: List<OverflowUiModel>,
    public val groupDescendants: Boolean,
    public val children: List<UiModel>,
    public val boxProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>? = null,
    public val transitionProperty: ContainerPropertiesUiModel? = null,
    public val transitionDuration: Int = 0
) : BlockStateUiModel
