/*
 * Image layout element carrying general property blocks, a scale type, a ThemeUrlModel and
 * nullable alt text.
 */
package com.raltetia.core.model.layout

data class ImageModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    val scaleType: ImageScaleTypeModel,
    val url: ThemeUrlModel,
    val alt: String?,
) : LayoutModel()
