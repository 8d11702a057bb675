/*
 * Models a text layout element whose content is a BindData, with optional general properties and
 * breakpoints, a required order and per-state text style blocks; its two variants differ only in
 * link handling.
 */
package com.raltetia.core.model.layout

import com.raltetia.core.model.databinding.BindData

/**
 * Sealed base that extends LayoutModel, overrides its breakpoints and order, and stores every
 * shared field so both variants expose them.
 */
sealed class TextModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    val style: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
    val linkBehavior: LinkOpenTarget?,
    val text: BindData
) : LayoutModel() {
    /**
     * Adds linkStyle beside style and passes the caller's nullable linkBehavior through to the
     * base.
     */
    class Rich(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        order: Int,
        style: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
        linkBehavior: LinkOpenTarget?,
        val linkStyle: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
        text: BindData
    ) : TextModel(properties, breakpoints, order, style, linkBehavior, text)

    /**
     * Takes no link parameters and always hands null to the base as linkBehavior.
     */
    class Basic(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        order: Int,
        style: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
        text: BindData
    ) : TextModel(properties, breakpoints, order, style, null, text)
}
