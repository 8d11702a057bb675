/*
 * Immutable layout node holding children (empty by default), a descendant-grouping flag and
 * optional container properties and style transition.
 */
package com.raltetia.core.model.layout

/**
 * Unlike WhenModel, properties has no default and must be passed, even as null.
 */
data class ZStackModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val propertiesTransition: LayoutStyleTransitionModel?,
    val children: List<LayoutModel> = emptyList()
) : LayoutModel()
