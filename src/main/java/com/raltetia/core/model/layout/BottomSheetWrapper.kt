/*
 * Holds a bottom sheet's optional background and container property block lists, either of which
 * may be null.
 */
package com.raltetia.core.model.layout

@Suppress("LongParameterList")
data class BottomSheetWrapper(
    val background: List<BasicStateBlockModel<BackgroundPropertiesModel>>?,
    val containerProperties: List<ContainerPropertiesBlockState>?,
)
