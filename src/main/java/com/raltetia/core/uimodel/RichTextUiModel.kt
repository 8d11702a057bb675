/*
 * Immutable model of rich text that keeps separate styling lists for body text and for links.
 */
package com.raltetia.core.uimodel

import com.raltetia.core.ui.LinkTarget

/**
 * Only properties is nullable; linkStyling and linkTarget are members of this class, not overrides
 * from its interfaces.
 */
data class RichTextUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val styling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
    val linkStyling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
    val linkTarget: LinkTarget
) : BlockStateUiModel, TextUiModelContract
