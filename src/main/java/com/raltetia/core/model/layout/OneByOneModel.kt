/*
 * A layout variant container with stateless styling, breakpoints, order, container properties and
 * children, all overriding its parent's members, plus a required transition and an optional
 * properties transition.
 */
package com.raltetia.core.model.layout

data class OneByOneModel(
    override val properties: List<StatelessStylingBlock<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    override val containerProperties: List<ContainerPropertiesStateless>?,
    val propertiesTransition: LayoutStyleTransitionModel?,
    val transition: TransitionModel,
    override val children: List<LayoutModel>
) : LayoutVariantContainerModel()
