/*
 * Internal bottom-sheet layout node extending LayoutModel, holding state-keyed properties,
 * container properties, settings, a wrapper and its child layouts.
 */
package com.raltetia.core.model.layout

internal data class BottomSheetModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val settings: BottomSheetSettings?,
    val propertiesTransition: LayoutStyleTransitionModel?,
    val bottomSheetWrapper: BottomSheetWrapper?,
    val children: List<LayoutModel>
) : LayoutModel()
