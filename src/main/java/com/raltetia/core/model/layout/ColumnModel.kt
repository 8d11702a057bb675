/*
 * Describes a column layout node holding child layouts, with a groupDescendants flag and optional
 * state-based styling, container properties and transition.
 */
package com.raltetia.core.model.layout

@Suppress("LongParameterList")
data class ColumnModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val propertiesTransition: LayoutStyleTransitionModel?,
    val children: List<LayoutModel>,
) : LayoutModel()
