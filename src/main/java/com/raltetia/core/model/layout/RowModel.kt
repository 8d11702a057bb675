/*
 * Describes a row layout element that holds child layout models alongside its styling, breakpoints
 * and order.
 */
package com.raltetia.core.model.layout

/**
 * Because children defaults to an empty list, a row can be built without passing any children.
 */
data class RowModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val propertiesTransition: LayoutStyleTransitionModel?,
    val children: List<LayoutModel> = emptyList(),
) : LayoutModel()
