package com.raltetia.core.uimodel

/**
 * An icon drawn from the icon font: name is the glyph, styling its text style per state.
 */
data class IconUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val styling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
    val borders: List<BasicStateBlockUiModel<BorderUiModel>>?,
    val name: String,
    val accessibilityHidden: Boolean,
) : BlockStateUiModel
