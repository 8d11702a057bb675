/*
 * Describes an overlay layout node: stateless styling, breakpoints, order, container properties,
 * optional settings, properties transition, wrapper and children; only breakpoints and order
 * override LayoutModel members.
 */
package com.raltetia.core.model.layout

data class OverlayModel(
    val properties: List<StatelessStylingBlock<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesStateless>?,
    val settings: OverlaySettings?,
    val propertiesTransition: LayoutStyleTransitionModel?,
    val overlayWrapper: OverlayWrapper?,
    val children: List<LayoutModel>
) : LayoutModel()
