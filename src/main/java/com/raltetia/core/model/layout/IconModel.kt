/*
 * Models an icon layout element with general property blocks, text styling blocks, optional border
 * blocks, an accessibility-hidden flag and a bound name. The sealed base declares and stores every
 * field. The Data and Static subclasses pass their arguments straight through and add nothing but
 * their own type, so code handling an IconModel tells the two apart by type checks, such as a when
 * over the subclass.
 */
package com.raltetia.core.model.layout

import com.raltetia.core.model.databinding.BindData

/**
 * Not a data class, so instances compare by reference and have no copy function;
 * borderPropertiesModels is the one parameter with a default, null.
 */
sealed class IconModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    val style: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
    val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>? = null,
    val accessibilityHidden: Boolean,
    val name: BindData.Value,
) : LayoutModel() {

    class Data(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        order: Int,
        style: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
        borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>? = null,
        accessibilityHidden: Boolean,
        name: BindData.Value,
    ) : IconModel(
        properties,
        breakpoints,
        order,
        style,
        borderPropertiesModels,
        accessibilityHidden,
        name
    )

    class Static(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        order: Int,
        style: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
        borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>? = null,
        accessibilityHidden: Boolean,
        name: BindData.Value,
    ) : IconModel(
        properties,
        breakpoints,
        order,
        style,
        borderPropertiesModels,
        accessibilityHidden,
        name
    )
}
