package com.raltetia.core.uimodel

/**
 * The outer layout of a placement shown in a bottom sheet.
 */
data class BottomSheetUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val bottomSheetProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>? = null,
    val allowBackdropToClose: Boolean = false,
    val children: List<UiModel>,
    val transitionProperty: ContainerPropertiesUiModel? = null,
    val transitionDuration: Int = 0,
) : BlockStateUiModel
