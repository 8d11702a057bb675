package com.raltetia.core.uimodel

/**
 * What TextComponent reads from both the basic and the rich text models.
 */
interface TextUiModelContract {
    val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?
    val styling: List<BasicStateBlockUiModel<TextStylingUiModel>>
}
