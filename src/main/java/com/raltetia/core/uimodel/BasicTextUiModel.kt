/*
 * A text model pairing nullable general-property blocks with required styling blocks, each block
 * holding state variants.
 */
package com.raltetia.core.uimodel

data class BasicTextUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val styling: List<BasicStateBlockUiModel<TextStylingUiModel>>
) : BlockStateUiModel, TextUiModelContract
